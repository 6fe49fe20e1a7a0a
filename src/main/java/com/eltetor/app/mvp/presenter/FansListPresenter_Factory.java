/*
 * Builds FansListPresenter instances for Dagger from six providers, one per constructor argument.
 * Each get() call asks every provider for its value at that moment and constructs a new presenter,
 * so this class itself caches nothing; create is a static shortcut for the constructor.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.FansListContract;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FansListPresenter_Factory implements Factory<FansListPresenter> {
  /**
   * The providers are kept rather than their values, so each get() resolves the dependencies anew.
   */
  private final Provider<FansListContract.Model> modelProvider;
  
  private final Provider<FansListContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<ImageLoader> imageLoaderProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  /**
   * Stores the providers only; no provider is queried until get() is called.
   */
  public FansListPresenter_Factory(Provider<FansListContract.Model> modelProvider, Provider<FansListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public FansListPresenter get() {
    // Argument order must match the presenter constructor: model, view, error handler,
    // application, image loader, app manager.
    return new FansListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }
  
  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<FansListPresenter> create(Provider<FansListContract.Model> modelProvider, Provider<FansListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {  
    return new FansListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
