/*
 * Dagger Factory for TabVideoContract.Model: each get() takes a TabVideoModel from modelProvider
 * and passes it to TabVideoModule.provideTabVideoModel, which returns it unchanged. A null result
 * throws NullPointerException. create() wraps both arguments, and proxyProvideTabVideoModel calls
 * the module directly without the check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabVideoContract;
import com.eltetor.app.mvp.model.TabVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabVideoModule_ProvideTabVideoModelFactory
    implements Factory<TabVideoContract.Model> {
  private final TabVideoModule module;

  /**
   * Consulted on every get(). The factory caches nothing, so whether one TabVideoModel is shared
   * depends on this provider.
   */
  private final Provider<TabVideoModel> modelProvider;

  public TabVideoModule_ProvideTabVideoModelFactory(
      TabVideoModule module, Provider<TabVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabVideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideTabVideoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabVideoContract.Model> create(
      TabVideoModule module, Provider<TabVideoModel> modelProvider) {
    return new TabVideoModule_ProvideTabVideoModelFactory(module, modelProvider);
  }

  /** Proxies {@link TabVideoModule#provideTabVideoModel(TabVideoModel)}. */
  public static TabVideoContract.Model proxyProvideTabVideoModel(
      TabVideoModule instance, TabVideoModel model) {
    return instance.provideTabVideoModel(model);
  }
}
