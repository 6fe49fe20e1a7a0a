/*
 * Dagger component for SpecialNewsActivity. It joins SpecialNewsModule with AppComponent under
 * ActivityScope to fill the activity's fields.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SpecialNewsModule;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SpecialNewsModule.class)
public interface SpecialNewsComponent {
    void inject(SpecialNewsActivity activity);
}
