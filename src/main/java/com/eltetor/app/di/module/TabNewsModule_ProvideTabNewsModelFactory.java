/*
 * Dagger Factory for TabNewsContract.Model: each get() pulls a TabNewsModel from modelProvider and
 * passes it to TabNewsModule.provideTabNewsModel, which returns it unchanged. It throws
 * NullPointerException if the result is null. create() builds a factory from both arguments, and
 * proxyProvideTabNewsModel calls the module method with no check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabNewsContract;
import com.eltetor.app.mvp.model.TabNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabNewsModule_ProvideTabNewsModelFactory
    implements Factory<TabNewsContract.Model> {
  private final TabNewsModule module;

  /**
   * Asked once per get(). This factory holds no instance, so any reuse of a single TabNewsModel is
   * decided by the provider.
   */
  private final Provider<TabNewsModel> modelProvider;

  public TabNewsModule_ProvideTabNewsModelFactory(
      TabNewsModule module, Provider<TabNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabNewsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideTabNewsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabNewsContract.Model> create(
      TabNewsModule module, Provider<TabNewsModel> modelProvider) {
    return new TabNewsModule_ProvideTabNewsModelFactory(module, modelProvider);
  }

  /** Proxies {@link TabNewsModule#provideTabNewsModel(TabNewsModel)}. */
  public static TabNewsContract.Model proxyProvideTabNewsModel(
      TabNewsModule instance, TabNewsModel model) {
    return instance.provideTabNewsModel(model);
  }
}
