/*
 * Dagger Factory for TabMyFragmentContract.Model. get() takes a TabMyFragmentModel from
 * modelProvider and passes it through TabMyFragmentModule.provideTabMyFragmentModel, which returns
 * it unchanged, then rejects a null. create() stores both arguments in a new factory, and
 * proxyProvideTabMyFragmentModel calls the module directly, skipping the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabMyFragmentContract;
import com.eltetor.app.mvp.model.TabMyFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMyFragmentModule_ProvideTabMyFragmentModelFactory
    implements Factory<TabMyFragmentContract.Model> {
  private final TabMyFragmentModule module;

  private final Provider<TabMyFragmentModel> modelProvider;

  public TabMyFragmentModule_ProvideTabMyFragmentModelFactory(
      TabMyFragmentModule module, Provider<TabMyFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TabMyFragmentContract.Model get() {
    // modelProvider is consulted on each call, so repeated get() calls return whatever that
    // provider returns each time; the factory itself keeps nothing.
    return Preconditions.checkNotNull(
        module.provideTabMyFragmentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabMyFragmentContract.Model> create(
      TabMyFragmentModule module, Provider<TabMyFragmentModel> modelProvider) {
    return new TabMyFragmentModule_ProvideTabMyFragmentModelFactory(module, modelProvider);
  }

  /** Proxies {@link TabMyFragmentModule#provideTabMyFragmentModel(TabMyFragmentModel)}. */
  public static TabMyFragmentContract.Model proxyProvideTabMyFragmentModel(
      TabMyFragmentModule instance, TabMyFragmentModel model) {
    return instance.provideTabMyFragmentModel(model);
  }
}
