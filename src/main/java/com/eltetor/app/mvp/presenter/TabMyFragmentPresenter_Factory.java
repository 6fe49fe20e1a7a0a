/*
 * Dagger Factory for TabMyFragmentPresenter that holds providers for its model, view and error
 * handler. get() asks each provider once per call and returns a new presenter, so reuse of one
 * instance is not handled here. create() is a static wrapper around the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.TabMyFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabMyFragmentPresenter_Factory implements Factory<TabMyFragmentPresenter> {
  private final Provider<TabMyFragmentContract.Model> modelProvider;

  private final Provider<TabMyFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public TabMyFragmentPresenter_Factory(
      Provider<TabMyFragmentContract.Model> modelProvider,
      Provider<TabMyFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public TabMyFragmentPresenter get() {
    // Arguments are passed in the constructor's order of model, view and handler. The three types
    // differ, so a mistaken reordering would not compile.
    return new TabMyFragmentPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<TabMyFragmentPresenter> create(
      Provider<TabMyFragmentContract.Model> modelProvider,
      Provider<TabMyFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new TabMyFragmentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
