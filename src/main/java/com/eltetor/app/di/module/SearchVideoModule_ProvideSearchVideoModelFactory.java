/*
 * Builds SearchVideoContract.Model values by pulling a SearchVideoModel from the provider. It
 * passes that model through the module's provideSearchVideoModel, which returns it as the
 * interface type. The module and provider are fixed at construction and queried again on every
 * get().
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchVideoContract;
import com.eltetor.app.mvp.model.SearchVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchVideoModule_ProvideSearchVideoModelFactory implements Factory<SearchVideoContract.Model> {
  private final SearchVideoModule module;

  private final Provider<SearchVideoModel> modelProvider;

  public SearchVideoModule_ProvideSearchVideoModelFactory(
      SearchVideoModule module, Provider<SearchVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchVideoContract.Model get() {
    // The provider is asked before the module is called. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchVideoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchVideoContract.Model> create(
      SearchVideoModule module, Provider<SearchVideoModel> modelProvider) {
    return new SearchVideoModule_ProvideSearchVideoModelFactory(module, modelProvider);
  }

  /** Proxies {@link SearchVideoModule#provideSearchVideoModel(SearchVideoModel)}. */
  public static SearchVideoContract.Model proxyProvideSearchVideoModel(
      SearchVideoModule instance, SearchVideoModel model) {
    // Uses the given model directly, without the provider or the null check.
    return instance.provideSearchVideoModel(model);
  }
}
