/*
 * Supplies NewsDetailContract.Model for Dagger by fetching a NewsDetailModel from modelProvider
 * and passing it to NewsDetailModule.provideNewsDetailModel. create() builds the factory, and the
 * static proxy performs the module call on a caller-supplied model without the null check that
 * get() applies.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.app.mvp.model.NewsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailModule_ProvideNewsDetailModelFactory implements Factory<NewsDetailContract.Model> {
  private final NewsDetailModule module;

  private final Provider<NewsDetailModel> modelProvider;

  public NewsDetailModule_ProvideNewsDetailModelFactory(
      NewsDetailModule module, Provider<NewsDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsDetailContract.Model get() {
    // The provider is consulted on every call, so this class shares nothing between calls, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNewsDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailContract.Model> create(
      NewsDetailModule module, Provider<NewsDetailModel> modelProvider) {
    return new NewsDetailModule_ProvideNewsDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link NewsDetailModule#provideNewsDetailModel(NewsDetailModel)}. */
  public static NewsDetailContract.Model proxyProvideNewsDetailModel(
      NewsDetailModule instance, NewsDetailModel model) {
    return instance.provideNewsDetailModel(model);
  }
}
