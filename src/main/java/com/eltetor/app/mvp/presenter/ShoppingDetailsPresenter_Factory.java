/*
 * Dagger Factory that builds a ShoppingDetailsPresenter from three providers, for its model, its
 * view and its error handler. get() asks each provider once and calls the injectable constructor,
 * so every call returns a new presenter and any sharing of one instance is not done here. create()
 * is a static shortcut to the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.ShoppingDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingDetailsPresenter_Factory implements Factory<ShoppingDetailsPresenter> {
  private final Provider<ShoppingDetailsContract.Model> modelProvider;

  private final Provider<ShoppingDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public ShoppingDetailsPresenter_Factory(
      Provider<ShoppingDetailsContract.Model> modelProvider,
      Provider<ShoppingDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ShoppingDetailsPresenter get() {
    return new ShoppingDetailsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<ShoppingDetailsPresenter> create(
      Provider<ShoppingDetailsContract.Model> modelProvider,
      Provider<ShoppingDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new ShoppingDetailsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
