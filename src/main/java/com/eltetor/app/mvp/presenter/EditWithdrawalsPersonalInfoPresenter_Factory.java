/*
 * Builds EditWithdrawalsPersonalInfoPresenter instances for Dagger from three stored providers:
 * model, view and RxErrorHandler. None of them is read until get() runs.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.EditWithdrawalsPersonalInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditWithdrawalsPersonalInfoPresenter_Factory implements Factory<EditWithdrawalsPersonalInfoPresenter> {
  private final Provider<EditWithdrawalsPersonalInfoContract.Model> modelProvider;

  private final Provider<EditWithdrawalsPersonalInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public EditWithdrawalsPersonalInfoPresenter_Factory(
      Provider<EditWithdrawalsPersonalInfoContract.Model> modelProvider,
      Provider<EditWithdrawalsPersonalInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public EditWithdrawalsPersonalInfoPresenter get() {
    // Each call builds a new presenter from the providers' current values, passed in constructor
    // order.
    return new EditWithdrawalsPersonalInfoPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Wraps the three providers in a new factory without calling any of them.
   */
  public static Factory<EditWithdrawalsPersonalInfoPresenter> create(
      Provider<EditWithdrawalsPersonalInfoContract.Model> modelProvider,
      Provider<EditWithdrawalsPersonalInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new EditWithdrawalsPersonalInfoPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
