/*
 * Builds a RedEnvelopesCampaignPresenter from providers of its model, view and RxErrorHandler.
 * Each get() asks each provider for a value and constructs a new presenter, so instances are
 * shared only if the providers return shared ones.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedEnvelopesCampaignPresenter_Factory implements Factory<RedEnvelopesCampaignPresenter> {
  private final Provider<RedEnvelopesCampaignContract.Model> modelProvider;

  private final Provider<RedEnvelopesCampaignContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public RedEnvelopesCampaignPresenter_Factory(
      Provider<RedEnvelopesCampaignContract.Model> modelProvider,
      Provider<RedEnvelopesCampaignContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RedEnvelopesCampaignPresenter get() {
    // Arguments are passed in the constructor's order: model, view, then error handler.
    return new RedEnvelopesCampaignPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a factory; no provider is called until get()
   * runs.
   */
  public static Factory<RedEnvelopesCampaignPresenter> create(
      Provider<RedEnvelopesCampaignContract.Model> modelProvider,
      Provider<RedEnvelopesCampaignContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new RedEnvelopesCampaignPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider);
  }
}
