/*
 * Dagger factory that builds NewsDetailPresenter from six providers, one for each constructor
 * argument. The providers are stored unchanged, and no instance is cached here, so each get call
 * returns a separate presenter.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsDetailPresenter_Factory implements Factory<NewsDetailPresenter> {
  private final Provider<NewsDetailContract.Model> modelProvider;

  private final Provider<NewsDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsDetailPresenter_Factory(
      Provider<NewsDetailContract.Model> modelProvider,
      Provider<NewsDetailContract.View> rootViewProvider,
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
   * Each call asks every provider once and passes the values in constructor order: model, view,
   * error handler, application, image loader, app manager.
   */
  @Override
  public NewsDetailPresenter get() {
    return new NewsDetailPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers in a new factory; nothing is resolved
   * until get is called.
   */
  public static Factory<NewsDetailPresenter> create(
      Provider<NewsDetailContract.Model> modelProvider,
      Provider<NewsDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsDetailPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
