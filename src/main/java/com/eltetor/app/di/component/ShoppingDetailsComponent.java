/*
 * Injects ShoppingDetailsActivity. Bindings come from ShoppingDetailsModule and from
 * AppComponent's exposed objects, and scoped ones are reused within one instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.ShoppingDetailsModule;
import com.eltetor.app.mvp.ui.activity.ShoppingDetailsActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShoppingDetailsModule.class)
public interface ShoppingDetailsComponent {
    void inject(ShoppingDetailsActivity activity);
}
