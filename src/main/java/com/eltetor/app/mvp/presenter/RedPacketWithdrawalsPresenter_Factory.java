/*
 * Dagger factory that builds a new RedPacketWithdrawalsPresenter from model, view and error
 * handler providers.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedPacketWithdrawalsPresenter_Factory implements Factory<RedPacketWithdrawalsPresenter> {
  private final Provider<RedPacketWithdrawalsContract.Model> modelProvider;

  private final Provider<RedPacketWithdrawalsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public RedPacketWithdrawalsPresenter_Factory(
      Provider<RedPacketWithdrawalsContract.Model> modelProvider,
      Provider<RedPacketWithdrawalsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RedPacketWithdrawalsPresenter get() {
    return new RedPacketWithdrawalsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory without calling any of them yet.
   */
  public static Factory<RedPacketWithdrawalsPresenter> create(
      Provider<RedPacketWithdrawalsContract.Model> modelProvider,
      Provider<RedPacketWithdrawalsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new RedPacketWithdrawalsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
