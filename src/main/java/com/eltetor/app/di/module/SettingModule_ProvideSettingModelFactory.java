/*
 * Adapts SettingModule's provideSettingModel into a Factory for SettingContract.Model. Each get()
 * takes a SettingModel from the provider, hands it to the module and returns the result. The
 * factory stores only these two references and keeps no produced instance.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SettingContract;
import com.eltetor.app.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(
      SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.Model> create(
      SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /** Proxies {@link SettingModule#provideSettingModel(SettingModel)}. */
  public static SettingContract.Model proxyProvideSettingModel(
      SettingModule instance, SettingModel model) {
    // Calls the module directly with the caller's model; no null check.
    return instance.provideSettingModel(model);
  }
}
