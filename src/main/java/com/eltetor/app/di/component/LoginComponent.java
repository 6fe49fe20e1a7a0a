/*
 * Injects LoginActivity using LoginModule's view and model bindings plus the objects AppComponent
 * exposes.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.LoginModule;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
