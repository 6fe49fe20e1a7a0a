/*
 * Dagger Factory for SplashPresenter, built from providers of its model, view and error handler.
 * get() reads each provider once and constructs a new presenter per call, and create() wraps three
 * providers in a factory. newSplashPresenter builds a presenter from values already at hand,
 * without the providers. The presenter's constructor is package-private, so both paths depend on
 * this class sitting in the same package.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> viewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(modelProvider.get(), viewProvider.get(), handlerProvider.get());
  }

  public static Factory<SplashPresenter> create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SplashPresenter_Factory(modelProvider, viewProvider, handlerProvider);
  }

  public static SplashPresenter newSplashPresenter(
      SplashContract.Model model, SplashContract.View view, RxErrorHandler handler) {
    return new SplashPresenter(model, view, handler);
  }
}
