/*
 * Injects NewAccountActivity. Its builder needs both an AppComponent and a NewAccountModule,
 * because that module is created by the caller.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewAccountModule;
import com.eltetor.app.mvp.ui.activity.NewAccountActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewAccountModule.class)
public interface NewAccountComponent {
    void inject(NewAccountActivity activity);
}
