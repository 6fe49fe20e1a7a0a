/*
 * Dagger factory that builds a fresh MallPresenter from the current values of three providers on
 * each get() call; create is a static form of the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.MallContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallPresenter_Factory implements Factory<MallPresenter> {
  private final Provider<MallContract.Model> modelProvider;
  
  private final Provider<MallContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  /**
   * Keeps the providers only; their values are fetched in get().
   */
  public MallPresenter_Factory(Provider<MallContract.Model> modelProvider, Provider<MallContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }
  
  @Override
  public MallPresenter get() {
    // Arguments follow the constructor order: model, view, error handler.
    return new MallPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
  
  public static Factory<MallPresenter> create(Provider<MallContract.Model> modelProvider, Provider<MallContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {  
    return new MallPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
