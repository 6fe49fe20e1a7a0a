/*
 * Dagger factory that creates MyMessagePresenter from providers for its model, view and
 * RxErrorHandler. Each get() call reads the three providers and constructs a fresh presenter, and
 * create is the static way to build the factory.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MyMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  private final Provider<MyMessageContract.Model> modelProvider;

  private final Provider<MyMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyMessagePresenter_Factory(
      Provider<MyMessageContract.Model> modelProvider,
      Provider<MyMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * No caching: two get() calls give two separate presenters.
   */
  @Override
  public MyMessagePresenter get() {
    return new MyMessagePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<MyMessagePresenter> create(
      Provider<MyMessageContract.Model> modelProvider,
      Provider<MyMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyMessagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
