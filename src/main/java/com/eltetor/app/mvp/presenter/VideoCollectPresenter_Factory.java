/*
 * Supplies VideoCollectPresenter instances to Dagger. The constructor stores the three providers.
 * Each get() call pulls a model, view and error handler from them and returns a newly built
 * presenter, and the factory holds no instance of its own. The static create() method only
 * forwards to the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.VideoCollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoCollectPresenter_Factory implements Factory<VideoCollectPresenter> {
  private final Provider<VideoCollectContract.Model> modelProvider;

  private final Provider<VideoCollectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public VideoCollectPresenter_Factory(
      Provider<VideoCollectContract.Model> modelProvider,
      Provider<VideoCollectContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public VideoCollectPresenter get() {
    // Every call builds a separate presenter, so any reuse depends on the caller keeping it.
    return new VideoCollectPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<VideoCollectPresenter> create(
      Provider<VideoCollectContract.Model> modelProvider,
      Provider<VideoCollectContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new VideoCollectPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
