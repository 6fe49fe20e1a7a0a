/*
 * Dagger factory for WithdrawalsDetailsPresenter. It keeps providers for the model, the view and
 * the error handler until a presenter is needed.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawalsDetailsPresenter_Factory
    implements Factory<WithdrawalsDetailsPresenter> {
  private final Provider<WithdrawalsDetailsContract.Model> modelProvider;

  private final Provider<WithdrawalsDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public WithdrawalsDetailsPresenter_Factory(
      Provider<WithdrawalsDetailsContract.Model> modelProvider,
      Provider<WithdrawalsDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Reads each provider once and passes the values, in constructor order, to a new presenter.
   */
  @Override
  public WithdrawalsDetailsPresenter get() {
    return new WithdrawalsDetailsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static way to build this factory from the three providers. None of them is read until get is
   * called.
   */
  public static Factory<WithdrawalsDetailsPresenter> create(
      Provider<WithdrawalsDetailsContract.Model> modelProvider,
      Provider<WithdrawalsDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new WithdrawalsDetailsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
