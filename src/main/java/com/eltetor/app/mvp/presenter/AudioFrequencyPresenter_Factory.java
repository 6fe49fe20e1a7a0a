/*
 * Supplies AudioFrequencyPresenter instances to the dependency injector. It stores providers for
 * the contract model, the view and the RxErrorHandler. Each get call reads all three providers and
 * hands their values, in that order, to the presenter constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.AudioFrequencyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AudioFrequencyPresenter_Factory implements Factory<AudioFrequencyPresenter> {

    private final Provider<AudioFrequencyContract.Model> modelProvider;


    private final Provider<AudioFrequencyContract.View> rootViewProvider;


    private final Provider<RxErrorHandler> handlerProvider;


    public AudioFrequencyPresenter_Factory(Provider<AudioFrequencyContract.Model> modelProvider, Provider<AudioFrequencyContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public AudioFrequencyPresenter get() {

        // Each call creates a separate presenter; reuse, if any, depends on whatever wraps this
        // factory.
        return new AudioFrequencyPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
    }

    public static Factory<AudioFrequencyPresenter> create(Provider<AudioFrequencyContract.Model> modelProvider, Provider<AudioFrequencyContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new AudioFrequencyPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
    }
}
