/*
 * Dagger factory that builds a new ReleaseCommunityPresenter from six providers: model, view,
 * error handler, application, image loader and app manager. The factory keeps the providers and
 * reads them only when get is called. Each call to get therefore makes a new presenter, and any
 * reuse of instances depends on what the providers return.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider for each constructor argument, in the same order the constructor takes them.
 */
public final class ReleaseCommunityPresenter_Factory implements Factory<ReleaseCommunityPresenter> {
  private final Provider<ReleaseCommunityContract.Model> modelProvider;

  private final Provider<ReleaseCommunityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReleaseCommunityPresenter_Factory(
      Provider<ReleaseCommunityContract.Model> modelProvider,
      Provider<ReleaseCommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call pulls one instance from each of the six providers in constructor order and returns a
   * new presenter. No result is cached here.
   */
  @Override
  public ReleaseCommunityPresenter get() {
    return new ReleaseCommunityPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers without calling any of them. The argument
   * order must match the constructor order used by get.
   */
  public static Factory<ReleaseCommunityPresenter> create(
      Provider<ReleaseCommunityContract.Model> modelProvider,
      Provider<ReleaseCommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ReleaseCommunityPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
