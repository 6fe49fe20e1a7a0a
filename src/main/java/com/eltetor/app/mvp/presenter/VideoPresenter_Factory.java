/*
 * Dagger factory for VideoPresenter. It stores providers for the model, the view and the error
 * handler and uses them to construct the presenter.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.VideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<VideoContract.Model> modelProvider;

  private final Provider<VideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public VideoPresenter_Factory(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Each call reads all three providers and returns a newly constructed presenter.
   */
  @Override
  public VideoPresenter get() {
    return new VideoPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static helper that returns a factory around the given providers without reading them.
   */
  public static Factory<VideoPresenter> create(
      Provider<VideoContract.Model> modelProvider,
      Provider<VideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new VideoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
