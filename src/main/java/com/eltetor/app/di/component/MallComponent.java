/*
 * Dagger component for MallActivity. It is built from an AppComponent and a MallModule carrying
 * the screen's view.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.MallModule;
import com.eltetor.app.mvp.ui.activity.MallActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MallModule.class)
public interface MallComponent {
    void inject(MallActivity activity);
}
