/*
 * Builds CommunityVideoDetailPresenter instances for Dagger. It holds six providers for the model,
 * view, RxErrorHandler, Application, ImageLoader and AppManager, and reads none of them at
 * construction. Each get() asks every provider for its current value and passes the values, in the
 * presenter constructor's order, to a new presenter, so two calls give two distinct presenters.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.CommunityVideoDetailContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityVideoDetailPresenter_Factory implements Factory<CommunityVideoDetailPresenter> {
  private final Provider<CommunityVideoDetailContract.Model> modelProvider;

  private final Provider<CommunityVideoDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; resolving them is deferred until get().
   */
  public CommunityVideoDetailPresenter_Factory(
      Provider<CommunityVideoDetailContract.Model> modelProvider,
      Provider<CommunityVideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommunityVideoDetailPresenter get() {
    // The argument order must match CommunityVideoDetailPresenter's constructor. Whether the
    // injected values are shared depends on each provider's binding, not on this factory.
    return new CommunityVideoDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static helper that wraps the six providers in a new factory without resolving them.
   */
  public static Factory<CommunityVideoDetailPresenter> create(
      Provider<CommunityVideoDetailContract.Model> modelProvider,
      Provider<CommunityVideoDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CommunityVideoDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
