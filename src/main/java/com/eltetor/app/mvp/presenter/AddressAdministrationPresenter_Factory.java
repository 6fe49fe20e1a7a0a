/*
 * Supplies AddressAdministrationPresenter instances to the dependency injector. It holds providers
 * for the contract model, the view and the RxErrorHandler. Each get call asks all three providers
 * and passes their values, in that order, to the presenter constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.AddressAdministrationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressAdministrationPresenter_Factory implements Factory<AddressAdministrationPresenter> {

    private final Provider<AddressAdministrationContract.Model> modelProvider;


    private final Provider<AddressAdministrationContract.View> rootViewProvider;


    private final Provider<RxErrorHandler> handlerProvider;


    public AddressAdministrationPresenter_Factory(Provider<AddressAdministrationContract.Model> modelProvider, Provider<AddressAdministrationContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AddressAdministrationPresenter get() {

        // A new presenter is built on every call; this class keeps no instance of its own.
        return new AddressAdministrationPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    public static Factory<AddressAdministrationPresenter> create(Provider<AddressAdministrationContract.Model> modelProvider, Provider<AddressAdministrationContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        // Static factory method doing the same as the constructor, typed as Factory.
        return new AddressAdministrationPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }
}
