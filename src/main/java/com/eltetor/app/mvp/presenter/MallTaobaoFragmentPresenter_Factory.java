/*
 * Dagger factory for MallTaobaoFragmentPresenter, holding providers for the model, the view and
 * the RxErrorHandler. create builds the factory from those providers. Each get() reads all three
 * providers and returns a new presenter, and the factory itself caches nothing.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallTaobaoFragmentPresenter_Factory implements Factory<MallTaobaoFragmentPresenter> {
  private final Provider<MallTaobaoFragmentContract.Model> modelProvider;

  private final Provider<MallTaobaoFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MallTaobaoFragmentPresenter_Factory(
      Provider<MallTaobaoFragmentContract.Model> modelProvider,
      Provider<MallTaobaoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Arguments are passed in constructor order: model, view, handler.
   */
  @Override
  public MallTaobaoFragmentPresenter get() {
    return new MallTaobaoFragmentPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<MallTaobaoFragmentPresenter> create(
      Provider<MallTaobaoFragmentContract.Model> modelProvider,
      Provider<MallTaobaoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MallTaobaoFragmentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
