/*
 * Dagger Factory for SpecialNewsPresenter that holds one provider per constructor argument: model,
 * view, error handler, application, image loader and app manager. get() pulls one value from each
 * of the six providers, in the constructor's order, and builds a new presenter on every call. Any
 * sharing of a single instance therefore is not done here.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.SpecialNewsContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialNewsPresenter_Factory implements Factory<SpecialNewsPresenter> {
  private final Provider<SpecialNewsContract.Model> modelProvider;

  private final Provider<SpecialNewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecialNewsPresenter_Factory(
      Provider<SpecialNewsContract.Model> modelProvider,
      Provider<SpecialNewsContract.View> rootViewProvider,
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

  @Override
  public SpecialNewsPresenter get() {
    // Values are taken from the providers at each get() call, not when the factory is built, so
    // each presenter receives whatever the providers supply at that moment.
    return new SpecialNewsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<SpecialNewsPresenter> create(
      Provider<SpecialNewsContract.Model> modelProvider,
      Provider<SpecialNewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // create() only forwards the six providers to the constructor in the same order and adds no
    // caching of its own.
    return new SpecialNewsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
