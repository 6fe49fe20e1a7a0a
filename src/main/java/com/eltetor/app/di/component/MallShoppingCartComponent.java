/*
 * Dagger component for MallShoppingCartActivity. inject supplies the activity's fields from
 * MallShoppingCartModule and AppComponent, with ActivityScope objects cached per component.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.MallShoppingCartModule;
import com.eltetor.app.mvp.ui.activity.MallShoppingCartActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MallShoppingCartModule.class)
public interface MallShoppingCartComponent {
    void inject(MallShoppingCartActivity activity);
}
