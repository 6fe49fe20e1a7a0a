/*
 * Supplies AcknowledgementOfOrderPresenter instances to the dependency injector. It keeps one
 * provider each for the model, the view and the RxErrorHandler. Each get call asks all three
 * providers for a value and passes them, in that order, to the presenter constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcknowledgementOfOrderPresenter_Factory implements Factory<AcknowledgementOfOrderPresenter> {

    private final Provider<AcknowledgementOfOrderContract.Model> modelProvider;


    private final Provider<AcknowledgementOfOrderContract.View> rootViewProvider;


    private final Provider<RxErrorHandler> handlerProvider;


    public AcknowledgementOfOrderPresenter_Factory(Provider<AcknowledgementOfOrderContract.Model> modelProvider, Provider<AcknowledgementOfOrderContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AcknowledgementOfOrderPresenter get() {

        // Nothing is cached here: every call builds a new presenter, so any reuse must come from
        // whatever wraps this factory.
        return new AcknowledgementOfOrderPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    public static Factory<AcknowledgementOfOrderPresenter> create(Provider<AcknowledgementOfOrderContract.Model> modelProvider, Provider<AcknowledgementOfOrderContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        // Static alternative to the constructor, returning the same factory typed as Factory.
        return new AcknowledgementOfOrderPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }
}
