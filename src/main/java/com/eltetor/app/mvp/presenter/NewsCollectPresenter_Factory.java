/*
 * Dagger factory for NewsCollectPresenter that builds a new presenter from three providers each
 * time get() is called.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.NewsCollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsCollectPresenter_Factory implements Factory<NewsCollectPresenter> {
    /**
     * Supplies the model argument; it is read again for every presenter built.
     */
    private final Provider<NewsCollectContract.Model> modelProvider;

    private final Provider<NewsCollectContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public NewsCollectPresenter_Factory(Provider<NewsCollectContract.Model> modelProvider, Provider<NewsCollectContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Calls the public constructor with fresh provider values; no instance is kept here.
     */
    @Override
    public NewsCollectPresenter get() {
        return new NewsCollectPresenter(
                modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static Factory<NewsCollectPresenter> create(Provider<NewsCollectContract.Model> modelProvider, Provider<NewsCollectContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new NewsCollectPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }


}
