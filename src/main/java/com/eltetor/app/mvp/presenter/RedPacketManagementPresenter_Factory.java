/*
 * Builds a RedPacketManagementPresenter from providers of its model, view and RxErrorHandler. Each
 * get() asks each provider for a value and constructs a new presenter, so instances are shared
 * only if the providers return shared ones.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.RedPacketManagementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedPacketManagementPresenter_Factory implements Factory<RedPacketManagementPresenter> {
  private final Provider<RedPacketManagementContract.Model> modelProvider;

  private final Provider<RedPacketManagementContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public RedPacketManagementPresenter_Factory(
      Provider<RedPacketManagementContract.Model> modelProvider,
      Provider<RedPacketManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RedPacketManagementPresenter get() {
    // Arguments are passed in the constructor's order: model, view, then error handler.
    return new RedPacketManagementPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a factory; no provider is called until get()
   * runs.
   */
  public static Factory<RedPacketManagementPresenter> create(
      Provider<RedPacketManagementContract.Model> modelProvider,
      Provider<RedPacketManagementContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new RedPacketManagementPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider);
  }
}
