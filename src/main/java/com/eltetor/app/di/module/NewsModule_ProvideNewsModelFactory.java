/*
 * Produces NewsContract.Model by taking a NewsModel from modelProvider and returning what
 * NewsModule.provideNewsModel gives back, after a null check. create() builds the factory for
 * Dagger, and the static proxy calls the module with a model the caller passes.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsContract;
import com.eltetor.app.mvp.model.NewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsModelFactory implements Factory<NewsContract.Model> {
  private final NewsModule module;

  private final Provider<NewsModel> modelProvider;

  public NewsModule_ProvideNewsModelFactory(NewsModule module, Provider<NewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsContract.Model get() {
    // Each call asks the provider again, and a null from the module ends in a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideNewsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContract.Model> create(
      NewsModule module, Provider<NewsModel> modelProvider) {
    return new NewsModule_ProvideNewsModelFactory(module, modelProvider);
  }

  /** Proxies {@link NewsModule#provideNewsModel(NewsModel)}. */
  public static NewsContract.Model proxyProvideNewsModel(NewsModule instance, NewsModel model) {
    return instance.provideNewsModel(model);
  }
}
