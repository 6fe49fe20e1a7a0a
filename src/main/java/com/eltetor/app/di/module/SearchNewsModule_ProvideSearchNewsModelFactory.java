/*
 * Turns a Provider of SearchNewsModel into a Factory for SearchNewsContract.Model. Each get()
 * fetches a model from the provider, passes it to the module's provideSearchNewsModel and returns
 * the result. Nothing is cached here.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchNewsContract;
import com.eltetor.app.mvp.model.SearchNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchNewsModule_ProvideSearchNewsModelFactory implements Factory<SearchNewsContract.Model> {
  private final SearchNewsModule module;

  private final Provider<SearchNewsModel> modelProvider;

  public SearchNewsModule_ProvideSearchNewsModelFactory(
      SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchNewsContract.Model get() {
    // The module returns its argument unchanged, so a null from the provider surfaces as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchNewsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsContract.Model> create(
      SearchNewsModule module, Provider<SearchNewsModel> modelProvider) {
    return new SearchNewsModule_ProvideSearchNewsModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchNewsModule#provideSearchNewsModel(SearchNewsModel)}. */
  public static SearchNewsContract.Model proxyProvideSearchNewsModel(
      SearchNewsModule instance, SearchNewsModel model) {
    // Bypasses the provider and the null check; the caller supplies the model.
    return instance.provideSearchNewsModel(model);
  }
}
