/*
 * Dagger factory that builds a new RedPacketRecordFragmentPresenter from three providers: model,
 * view and error handler.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedPacketRecordFragmentPresenter_Factory implements Factory<RedPacketRecordFragmentPresenter> {
  private final Provider<RedPacketRecordFragmentContract.Model> modelProvider;

  private final Provider<RedPacketRecordFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public RedPacketRecordFragmentPresenter_Factory(
      Provider<RedPacketRecordFragmentContract.Model> modelProvider,
      Provider<RedPacketRecordFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Each call asks every provider for its current instance and creates a fresh presenter. Any
   * scoping is left to the providers and to the component that uses this factory.
   */
  @Override
  public RedPacketRecordFragmentPresenter get() {
    return new RedPacketRecordFragmentPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a factory without calling any of them
   * yet.
   */
  public static Factory<RedPacketRecordFragmentPresenter> create(
      Provider<RedPacketRecordFragmentContract.Model> modelProvider,
      Provider<RedPacketRecordFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new RedPacketRecordFragmentPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider);
  }
}
