/*
 * Dagger factory that builds MallShoppingCartPresenter from three providers, for the model, the
 * view and the RxErrorHandler. create wraps the providers, and each get() call pulls a current
 * value from every provider and constructs a new presenter; no instance is cached here.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MallShoppingCartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallShoppingCartPresenter_Factory implements Factory<MallShoppingCartPresenter> {
  private final Provider<MallShoppingCartContract.Model> modelProvider;

  private final Provider<MallShoppingCartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MallShoppingCartPresenter_Factory(
      Provider<MallShoppingCartContract.Model> modelProvider,
      Provider<MallShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Provider order matches the presenter constructor: model, view, error handler.
   */
  @Override
  public MallShoppingCartPresenter get() {
    return new MallShoppingCartPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<MallShoppingCartPresenter> create(
      Provider<MallShoppingCartContract.Model> modelProvider,
      Provider<MallShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MallShoppingCartPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
