/*
 * Supplies SearchVideoPresenter instances for dependency injection. The model, view and
 * RxErrorHandler providers are kept in final fields, and create only wraps them in a new factory.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.SearchVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchVideoPresenter_Factory implements Factory<SearchVideoPresenter> {
  private final Provider<SearchVideoContract.Model> modelProvider;

  private final Provider<SearchVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SearchVideoPresenter_Factory(
      Provider<SearchVideoContract.Model> modelProvider,
      Provider<SearchVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SearchVideoPresenter get() {
    // Each call queries all three providers again and constructs a new presenter from their values
    // in constructor order.
    return new SearchVideoPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<SearchVideoPresenter> create(
      Provider<SearchVideoContract.Model> modelProvider,
      Provider<SearchVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchVideoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
