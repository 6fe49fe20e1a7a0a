/*
 * Dagger Factory for SpecialNewsContract.Model: each get() draws a SpecialNewsModel from
 * modelProvider and passes it through SpecialNewsModule.provideSpecialNewsModel, which returns it
 * unchanged under the contract type. create() and the constructor only store their two arguments,
 * and proxyProvideSpecialNewsModel calls the module directly.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialNewsContract;
import com.eltetor.app.mvp.model.SpecialNewsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialNewsModule_ProvideSpecialNewsModelFactory
    implements Factory<SpecialNewsContract.Model> {
  private final SpecialNewsModule module;

  private final Provider<SpecialNewsModel> modelProvider;

  public SpecialNewsModule_ProvideSpecialNewsModelFactory(
      SpecialNewsModule module, Provider<SpecialNewsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialNewsContract.Model get() {
    // The module passes its argument straight back, so this throws NullPointerException with this
    // message only when modelProvider.get() yields null.
    return Preconditions.checkNotNull(
        module.provideSpecialNewsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialNewsContract.Model> create(
      SpecialNewsModule module, Provider<SpecialNewsModel> modelProvider) {
    return new SpecialNewsModule_ProvideSpecialNewsModelFactory(module, modelProvider);
  }

  /** Proxies {@link SpecialNewsModule#provideSpecialNewsModel(SpecialNewsModel)}. */
  public static SpecialNewsContract.Model proxyProvideSpecialNewsModel(
      SpecialNewsModule instance, SpecialNewsModel model) {
    return instance.provideSpecialNewsModel(model);
  }
}
