/*
 * Injects NewSplashActivity from NewSplashModule and AppComponent; scoped objects live as long as
 * this component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewSplashModule;
import com.eltetor.app.mvp.ui.activity.NewSplashActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewSplashModule.class)
public interface NewSplashComponent {
    void inject(NewSplashActivity activity);
}
