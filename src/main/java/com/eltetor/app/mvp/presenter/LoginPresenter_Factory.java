/*
 * Dagger factory that builds a new LoginPresenter from the current values of three providers each
 * time get() is called; create is a static form of the constructor.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;
  
  private final Provider<LoginContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  /**
   * Only keeps the providers; nothing is resolved until get().
   */
  public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }
  
  @Override
  public LoginPresenter get() {
    // Arguments follow the constructor order: model, view, error handler.
    return new LoginPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }
  
  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<LoginPresenter> create(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {  
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
