/*
 * Dagger component for SplashActivity. It is built from an AppComponent and a SplashModule, then
 * fills the activity's fields.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.SplashModule;
import com.eltetor.app.mvp.ui.activity.SplashActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
