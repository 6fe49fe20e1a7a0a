/*
 * Builds SearchNewsPresenter instances for dependency injection. The providers for the model, the
 * view and the RxErrorHandler are stored once, and the static create method only wraps them in a
 * new factory, so no presenter exists until get() runs.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.SearchNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNewsPresenter_Factory implements Factory<SearchNewsPresenter> {
  private final Provider<SearchNewsContract.Model> modelProvider;

  private final Provider<SearchNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SearchNewsPresenter_Factory(
      Provider<SearchNewsContract.Model> modelProvider,
      Provider<SearchNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SearchNewsPresenter get() {
    // Each call asks all three providers for a fresh value and passes them to the constructor in
    // its order: model, view, handler.
    return new SearchNewsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<SearchNewsPresenter> create(
      Provider<SearchNewsContract.Model> modelProvider,
      Provider<SearchNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchNewsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
