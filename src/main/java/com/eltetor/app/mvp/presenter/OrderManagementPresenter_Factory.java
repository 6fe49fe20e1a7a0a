/*
 * Dagger factory for OrderManagementPresenter that holds providers for the model, view and error
 * handler; get builds a new presenter from them on every call.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.OrderManagementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderManagementPresenter_Factory implements Factory<OrderManagementPresenter> {
  private final Provider<OrderManagementContract.Model> modelProvider;

  private final Provider<OrderManagementContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public OrderManagementPresenter_Factory(
      Provider<OrderManagementContract.Model> modelProvider,
      Provider<OrderManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Providers are read in constructor order: model, view, error handler.
   */
  @Override
  public OrderManagementPresenter get() {
    return new OrderManagementPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Wraps the three providers in a new factory without resolving any of them.
   */
  public static Factory<OrderManagementPresenter> create(
      Provider<OrderManagementContract.Model> modelProvider,
      Provider<OrderManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new OrderManagementPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
