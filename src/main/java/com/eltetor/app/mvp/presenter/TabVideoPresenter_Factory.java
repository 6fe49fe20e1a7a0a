/*
 * Supplies TabVideoPresenter instances to Dagger. The constructor keeps the three providers. Each
 * get() call draws a model, view and error handler from them and constructs a new presenter, with
 * nothing cached in the factory. The static create() method only calls the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.TabVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabVideoPresenter_Factory implements Factory<TabVideoPresenter> {
  private final Provider<TabVideoContract.Model> modelProvider;

  private final Provider<TabVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public TabVideoPresenter_Factory(
      Provider<TabVideoContract.Model> modelProvider,
      Provider<TabVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public TabVideoPresenter get() {
    // Each call gives a separate presenter; sharing depends on the caller keeping the instance.
    return new TabVideoPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<TabVideoPresenter> create(
      Provider<TabVideoContract.Model> modelProvider,
      Provider<TabVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new TabVideoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
