/*
 * Builds the graph for AddressAdministrationActivity. inject fills that activity's injected fields
 * from AddressAdministrationModule and from whatever AppComponent exposes; ActivityScope bindings
 * are shared within one component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.AddressAdministrationModule;
import com.eltetor.app.mvp.ui.activity.AddressAdministrationActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddressAdministrationModule.class)
public interface AddressAdministrationComponent {
    void inject(AddressAdministrationActivity activity);
}
