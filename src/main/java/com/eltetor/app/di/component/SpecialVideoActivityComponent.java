/*
 * Injects SpecialVideoActivity using SpecialVideoActivityModule and AppComponent; ActivityScope
 * objects live as long as this component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SpecialVideoActivityModule;
import com.eltetor.app.mvp.ui.activity.SpecialVideoActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SpecialVideoActivityModule.class)
public interface SpecialVideoActivityComponent {
    void inject(SpecialVideoActivity activity);
}
