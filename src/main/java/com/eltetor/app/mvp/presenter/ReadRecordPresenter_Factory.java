/*
 * Builds ReadRecordPresenter instances for Dagger from three providers. Each get call reads every
 * provider afresh and passes model, view and error handler to the injected constructor, so no
 * instance is cached here.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.ReadRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class ReadRecordPresenter_Factory implements Factory<ReadRecordPresenter> {
    private final Provider<ReadRecordContract.Model> modelProvider;
    private final Provider<ReadRecordContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public ReadRecordPresenter_Factory(Provider<ReadRecordContract.Model> modelProvider, Provider<ReadRecordContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public ReadRecordPresenter get() {
        return new ReadRecordPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    /**
     * Static entry point that wraps the same three providers, the same as calling the constructor.
     */
    public static Factory<ReadRecordPresenter> create(Provider<ReadRecordContract.Model> modelProvider, Provider<ReadRecordContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new ReadRecordPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }
}
