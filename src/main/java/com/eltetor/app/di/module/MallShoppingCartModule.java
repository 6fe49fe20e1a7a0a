/*
 * Dagger module for the shopping cart screen. The module must be built with the screen's View
 * instance before the component is built, because the View is returned as given. The Model is
 * whatever MallShoppingCartModel the graph supplies, exposed only as the contract interface. Both
 * bindings carry ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallShoppingCartContract;
import com.eltetor.app.mvp.model.MallShoppingCartModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MallShoppingCartModule {
    private MallShoppingCartContract.View view;

    /**
     * 构建MallShoppingCartModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MallShoppingCartModule(MallShoppingCartContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MallShoppingCartContract.View provideMallShoppingCartView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MallShoppingCartContract.Model provideMallShoppingCartModel(MallShoppingCartModel model) {
        return model;
    }
}
