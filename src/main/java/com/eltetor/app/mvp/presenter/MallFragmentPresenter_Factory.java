/*
 * Dagger factory that constructs a new MallFragmentPresenter from three providers on every get()
 * call, resolving each provider at that moment; create is a static equivalent of the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MallFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallFragmentPresenter_Factory implements Factory<MallFragmentPresenter> {
  private final Provider<MallFragmentContract.Model> modelProvider;
  
  private final Provider<MallFragmentContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  /**
   * Stores the providers without querying them; values are fetched only in get().
   */
  public MallFragmentPresenter_Factory(Provider<MallFragmentContract.Model> modelProvider, Provider<MallFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }
  
  @Override
  public MallFragmentPresenter get() {
    // Argument order must follow the presenter constructor: model, view, error handler.
    return new MallFragmentPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
  
  public static Factory<MallFragmentPresenter> create(Provider<MallFragmentContract.Model> modelProvider, Provider<MallFragmentContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {  
    return new MallFragmentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
