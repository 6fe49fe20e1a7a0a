/*
 * Supplies TabNewsPresenter instances to Dagger. The constructor stores the three providers. Each
 * get() call pulls a model, view and error handler from them and builds a new presenter, and the
 * factory itself caches nothing. The static create() method only wraps the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.TabNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabNewsPresenter_Factory implements Factory<TabNewsPresenter> {
  private final Provider<TabNewsContract.Model> modelProvider;

  private final Provider<TabNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public TabNewsPresenter_Factory(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public TabNewsPresenter get() {
    // A new presenter is made on every call, so any reuse depends on the caller keeping the
    // instance.
    return new TabNewsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<TabNewsPresenter> create(
      Provider<TabNewsContract.Model> modelProvider,
      Provider<TabNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new TabNewsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
