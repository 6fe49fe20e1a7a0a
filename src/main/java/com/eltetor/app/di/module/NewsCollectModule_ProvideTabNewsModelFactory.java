/*
 * Resolves NewsCollectContract.Model: get() pulls a NewsCollectModel from modelProvider, runs it
 * through NewsCollectModule.provideTabNewsModel and returns the result after a null check.
 * create() builds the factory, and the static proxy makes the same module call on a model the
 * caller already has.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsCollectContract;
import com.eltetor.app.mvp.model.NewsCollectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsCollectModule_ProvideTabNewsModelFactory implements Factory<NewsCollectContract.Model> {
  private final NewsCollectModule module;

  private final Provider<NewsCollectModel> modelProvider;

  public NewsCollectModule_ProvideTabNewsModelFactory(
      NewsCollectModule module, Provider<NewsCollectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsCollectContract.Model get() {
    // Every call asks the provider anew, and a null from the module throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideTabNewsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsCollectContract.Model> create(
      NewsCollectModule module, Provider<NewsCollectModel> modelProvider) {
    return new NewsCollectModule_ProvideTabNewsModelFactory(module, modelProvider);
  }

  /** Proxies {@link NewsCollectModule#provideTabNewsModel(NewsCollectModel)}. */
  public static NewsCollectContract.Model proxyProvideTabNewsModel(
      NewsCollectModule instance, NewsCollectModel model) {
    return instance.provideTabNewsModel(model);
  }
}
