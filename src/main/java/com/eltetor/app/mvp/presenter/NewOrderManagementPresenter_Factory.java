/*
 * Dagger factory for NewOrderManagementPresenter: it holds one provider per constructor argument
 * and builds a presenter from them on each get().
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.NewOrderManagementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewOrderManagementPresenter_Factory implements Factory<NewOrderManagementPresenter> {
    /**
     * Read on every get(), so each presenter receives whatever model the provider returns at that
     * moment.
     */
    private final Provider<NewOrderManagementContract.Model> modelProvider;

    private final Provider<NewOrderManagementContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public NewOrderManagementPresenter_Factory(Provider<NewOrderManagementContract.Model> modelProvider, Provider<NewOrderManagementContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Builds a new presenter on each call; any scoping, such as ActivityScope, is applied by the
     * caller of this factory rather than here.
     */
    @Override
    public NewOrderManagementPresenter get() {
        return new NewOrderManagementPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static Factory<NewOrderManagementPresenter> create(Provider<NewOrderManagementContract.Model> modelProvider, Provider<NewOrderManagementContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new NewOrderManagementPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }


}
