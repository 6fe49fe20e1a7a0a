/*
 * Supplies SecondCommentPresenter instances for dependency injection from six providers: model,
 * view, RxErrorHandler, Application, ImageLoader and AppManager. The constructor only stores them.
 * get() asks each provider for a value and builds a new presenter, and the static create method is
 * a shorthand for the constructor.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SecondCommentPresenter_Factory implements Factory<SecondCommentPresenter> {
  private final Provider<SecondCommentContract.Model> modelProvider;

  private final Provider<SecondCommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Each provider is stored as given in a final field, so one factory always draws from the same
   * six sources.
   */
  public SecondCommentPresenter_Factory(
      Provider<SecondCommentContract.Model> modelProvider,
      Provider<SecondCommentContract.View> rootViewProvider,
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
  public SecondCommentPresenter get() {
    // Every call asks all six providers for a value and passes them in the order the presenter
    // constructor declares: model, view, handler, application, image loader, app manager.
    return new SecondCommentPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<SecondCommentPresenter> create(
      Provider<SecondCommentContract.Model> modelProvider,
      Provider<SecondCommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Returns a new factory on each call; nothing is cached per set of providers.
    return new SecondCommentPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
