/*
 * Dagger Factory for SpecialVideoContract.Model. get() takes a SpecialVideoModel from
 * modelProvider and passes it to SpecialVideoActivityModule.provideSpecialVideoActivityModel,
 * which returns it unchanged, then refuses a null result. The static create() wraps the two
 * arguments, and proxyProvideSpecialVideoActivityModel calls the module method directly, with no
 * null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialVideoContract;
import com.eltetor.app.mvp.model.SpecialVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialVideoActivityModule_ProvideSpecialVideoActivityModelFactory
    implements Factory<SpecialVideoContract.Model> {
  private final SpecialVideoActivityModule module;

  /**
   * Called once per get(). Whether the same SpecialVideoModel comes back each time is up to this
   * provider, as the factory stores nothing.
   */
  private final Provider<SpecialVideoModel> modelProvider;

  public SpecialVideoActivityModule_ProvideSpecialVideoActivityModelFactory(
      SpecialVideoActivityModule module, Provider<SpecialVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialVideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSpecialVideoActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialVideoContract.Model> create(
      SpecialVideoActivityModule module, Provider<SpecialVideoModel> modelProvider) {
    return new SpecialVideoActivityModule_ProvideSpecialVideoActivityModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link SpecialVideoActivityModule#provideSpecialVideoActivityModel(SpecialVideoModel)}.
   */
  public static SpecialVideoContract.Model proxyProvideSpecialVideoActivityModel(
      SpecialVideoActivityModule instance, SpecialVideoModel model) {
    return instance.provideSpecialVideoActivityModel(model);
  }
}
