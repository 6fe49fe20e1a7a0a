/*
 * Dagger component for NewOrderManagementActivity. It resolves the activity's injected fields
 * through NewOrderManagementModule and the objects AppComponent exposes.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.NewOrderManagementModule;
import com.eltetor.app.mvp.ui.activity.NewOrderManagementActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewOrderManagementModule.class)
public interface NewOrderManagementComponent {
    void inject(NewOrderManagementActivity activity);
}
