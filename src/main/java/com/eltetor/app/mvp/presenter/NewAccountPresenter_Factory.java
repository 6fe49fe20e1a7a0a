/*
 * Dagger factory for NewAccountPresenter. It keeps providers for the model, view and
 * RxErrorHandler, and each get() call reads all three and constructs a new presenter. The static
 * create method builds the factory from the same providers.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.NewAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewAccountPresenter_Factory implements Factory<NewAccountPresenter> {
  private final Provider<NewAccountContract.Model> modelProvider;

  private final Provider<NewAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public NewAccountPresenter_Factory(
      Provider<NewAccountContract.Model> modelProvider,
      Provider<NewAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Calls the presenter constructor directly; no instance is cached between calls.
   */
  @Override
  public NewAccountPresenter get() {
    return new NewAccountPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<NewAccountPresenter> create(
      Provider<NewAccountContract.Model> modelProvider,
      Provider<NewAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new NewAccountPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
