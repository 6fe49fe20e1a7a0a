/*
 * Builds VideoDetailPresenter instances for Dagger. It holds providers for the model, the view and
 * the error handler, and passes their values to the presenter constructor in that order.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoDetailPresenter_Factory implements Factory<VideoDetailPresenter> {
  private final Provider<VideoDetailContract.Model> modelProvider;

  private final Provider<VideoDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public VideoDetailPresenter_Factory(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Calls each provider once and constructs a new presenter from the three values.
   */
  @Override
  public VideoDetailPresenter get() {
    return new VideoDetailPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without calling any of them
   * yet.
   */
  public static Factory<VideoDetailPresenter> create(
      Provider<VideoDetailContract.Model> modelProvider,
      Provider<VideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new VideoDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
