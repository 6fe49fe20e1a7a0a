/*
 * Builds a CommunityCollectionPresenter on every get() call, passing it the model, view and
 * RxErrorHandler taken from its three providers.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.CommunityCollectionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityCollectionPresenter_Factory implements Factory<CommunityCollectionPresenter> {
  private final Provider<CommunityCollectionContract.Model> modelProvider;

  private final Provider<CommunityCollectionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public CommunityCollectionPresenter_Factory(
      Provider<CommunityCollectionContract.Model> modelProvider,
      Provider<CommunityCollectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Reads all three providers again on each call, so every call returns a newly constructed
   * presenter.
   */
  @Override
  public CommunityCollectionPresenter get() {
    return new CommunityCollectionPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the three providers and returns the factory
   * typed as Factory.
   */
  public static Factory<CommunityCollectionPresenter> create(
      Provider<CommunityCollectionContract.Model> modelProvider,
      Provider<CommunityCollectionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new CommunityCollectionPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
