/*
 * Dagger factory for NewSplashPresenter that builds a presenter from three providers on each
 * get(). It also offers a static helper that builds one from ready-made values. Both work because
 * this class is in the same package as the package-private constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.NewSplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewSplashPresenter_Factory implements Factory<NewSplashPresenter> {
    /**
     * Each of the three providers supplies one constructor argument and is read again on every
     * get().
     */
    private final Provider<NewSplashContract.Model> modelProvider;

    private final Provider<NewSplashContract.View> viewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    public NewSplashPresenter_Factory(Provider<NewSplashContract.Model> modelProvider, Provider<NewSplashContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public NewSplashPresenter get() {
        // Builds a new presenter on each call, with no caching inside the factory.
        return new NewSplashPresenter(
                modelProvider.get(), viewProvider.get(), handlerProvider.get());
    }

    public static Factory<NewSplashPresenter> create(Provider<NewSplashContract.Model> modelProvider, Provider<NewSplashContract.View> viewProvider, Provider<RxErrorHandler> handlerProvider) {
        return new NewSplashPresenter_Factory(modelProvider, viewProvider, handlerProvider);
    }

    /**
     * Builds a presenter straight from instances, without providers, for callers that already have
     * the model, view and handler.
     */
    public static NewSplashPresenter newNewSplashPresenter(NewSplashContract.Model model, NewSplashContract.View view, RxErrorHandler handler) {
        return new NewSplashPresenter(model, view, handler);
    }
}
