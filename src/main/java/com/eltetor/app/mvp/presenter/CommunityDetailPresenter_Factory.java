/*
 * Builds CommunityDetailPresenter instances for Dagger from six stored providers: the contract
 * model and view, the RxErrorHandler, the Application, the ImageLoader and the AppManager. No
 * provider is read until get() runs. Each call to get() then asks every provider for its current
 * value and passes the values, in constructor order, to a new presenter.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.CommunityDetailContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityDetailPresenter_Factory implements Factory<CommunityDetailPresenter> {
  private final Provider<CommunityDetailContract.Model> modelProvider;

  private final Provider<CommunityDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so creating the factory never builds a
   * model, view or handler.
   */
  public CommunityDetailPresenter_Factory(Provider<CommunityDetailContract.Model> modelProvider,
      Provider<CommunityDetailContract.View> rootViewProvider,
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
  public CommunityDetailPresenter get() {
    // The argument order here must match the presenter constructor's parameter order. Each
    // provider's binding decides whether its value is shared or fresh, but the presenter itself is
    // new on every call.
    return new CommunityDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory without calling any of them.
   */
  public static Factory<CommunityDetailPresenter> create(
      Provider<CommunityDetailContract.Model> modelProvider,
      Provider<CommunityDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CommunityDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
