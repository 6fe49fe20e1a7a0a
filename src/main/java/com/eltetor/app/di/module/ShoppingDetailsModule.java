/*
 * Binds ShoppingDetailsContract.View to the object passed to the constructor and
 * ShoppingDetailsContract.Model to the supplied ShoppingDetailsModel, both under @ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ShoppingDetailsContract;
import com.eltetor.app.mvp.model.ShoppingDetailsModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShoppingDetailsModule {
    private ShoppingDetailsContract.View view;

    public ShoppingDetailsModule(ShoppingDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShoppingDetailsContract.View provideShoppingDetailsView() {
        return view;
    }


    @ActivityScope
    @Provides
    ShoppingDetailsContract.Model provideShoppingDetailsModel(ShoppingDetailsModel model) {
        return model;
    }
}
