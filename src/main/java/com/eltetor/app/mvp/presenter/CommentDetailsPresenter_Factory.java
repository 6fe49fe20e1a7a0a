/*
 * Builds a CommentDetailsPresenter on each get() call, taking the model, view and RxErrorHandler
 * from the three providers it holds.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.mvp.contract.CommentDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentDetailsPresenter_Factory implements Factory<CommentDetailsPresenter> {
  private final Provider<CommentDetailsContract.Model> modelProvider;

  private final Provider<CommentDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public CommentDetailsPresenter_Factory(
      Provider<CommentDetailsContract.Model> modelProvider,
      Provider<CommentDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Queries every provider again on each call and constructs a new presenter; nothing is cached
   * here.
   */
  @Override
  public CommentDetailsPresenter get() {
    return new CommentDetailsPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the new factory typed as Factory.
   */
  public static Factory<CommentDetailsPresenter> create(
      Provider<CommentDetailsContract.Model> modelProvider,
      Provider<CommentDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new CommentDetailsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
