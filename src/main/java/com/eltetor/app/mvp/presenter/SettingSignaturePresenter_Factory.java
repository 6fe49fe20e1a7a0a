/*
 * Supplies SettingSignaturePresenter instances for dependency injection from three stored
 * providers for the model, view and RxErrorHandler; create only wraps them in a new factory.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.SettingSignatureContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingSignaturePresenter_Factory implements Factory<SettingSignaturePresenter> {
  private final Provider<SettingSignatureContract.Model> modelProvider;

  private final Provider<SettingSignatureContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  /**
   * The providers are kept in final fields, so the sources never change after construction.
   */
  public SettingSignaturePresenter_Factory(
      Provider<SettingSignatureContract.Model> modelProvider,
      Provider<SettingSignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SettingSignaturePresenter get() {
    // Each call fetches one value from every provider and constructs a new presenter with them in
    // constructor order: model, view, handler.
    return new SettingSignaturePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static Factory<SettingSignaturePresenter> create(
      Provider<SettingSignatureContract.Model> modelProvider,
      Provider<SettingSignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SettingSignaturePresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
