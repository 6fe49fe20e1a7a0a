/*
 * Builds a RecommendNewsPresenter from three providers of its model, view and RxErrorHandler. Each
 * get() asks each provider for a value and constructs a new presenter, so it shares no instances
 * unless the providers do.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.RecommendNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendNewsPresenter_Factory implements Factory<RecommendNewsPresenter> {
  private final Provider<RecommendNewContract.Model> modelProvider;

  private final Provider<RecommendNewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public RecommendNewsPresenter_Factory(
      Provider<RecommendNewContract.Model> modelProvider,
      Provider<RecommendNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RecommendNewsPresenter get() {
    // Arguments are passed in the constructor's order: model, view, then error handler.
    return new RecommendNewsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a factory without calling any of them.
   */
  public static Factory<RecommendNewsPresenter> create(
      Provider<RecommendNewContract.Model> modelProvider,
      Provider<RecommendNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new RecommendNewsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
