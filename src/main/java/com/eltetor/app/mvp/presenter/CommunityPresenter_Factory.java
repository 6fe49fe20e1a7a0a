/*
 * Builds CommunityPresenter instances for Dagger from six stored providers: model, view,
 * RxErrorHandler, Application, ImageLoader and AppManager. No provider is read until get() runs.
 * Each call to get() then asks every provider for its current value and passes the values, in
 * constructor order, to a new presenter.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.CommunityContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityPresenter_Factory implements Factory<CommunityPresenter> {
  private final Provider<CommunityContract.Model> modelProvider;

  private final Provider<CommunityContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers; nothing is resolved at construction time.
   */
  public CommunityPresenter_Factory(Provider<CommunityContract.Model> modelProvider,
      Provider<CommunityContract.View> rootViewProvider,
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
  public CommunityPresenter get() {
    // The argument order must match CommunityPresenter's constructor. A new presenter is built on
    // every call, whatever scope the individual providers give their values.
    return new CommunityPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static helper that wraps the six providers in a new factory; none of them is called yet.
   */
  public static Factory<CommunityPresenter> create(
      Provider<CommunityContract.Model> modelProvider,
      Provider<CommunityContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CommunityPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
