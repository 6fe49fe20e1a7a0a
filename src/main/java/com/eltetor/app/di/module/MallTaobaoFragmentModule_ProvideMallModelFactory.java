/*
 * Supplies MallTaobaoFragmentContract.Model to Dagger by taking a MallTaobaoFragmentModel from the
 * injected provider and passing it through MallTaobaoFragmentModule.provideMallModel. create()
 * builds the factory, and the static proxy makes the same module call with a model the caller
 * already holds.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;
import com.eltetor.app.mvp.model.MallTaobaoFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MallTaobaoFragmentModule_ProvideMallModelFactory implements Factory<MallTaobaoFragmentContract.Model> {
  private final MallTaobaoFragmentModule module;

  /**
   * Asked again on every get(); this class caches nothing, so any reuse of one model depends on
   * this provider.
   */
  private final Provider<MallTaobaoFragmentModel> modelProvider;

  public MallTaobaoFragmentModule_ProvideMallModelFactory(
      MallTaobaoFragmentModule module, Provider<MallTaobaoFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MallTaobaoFragmentContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallTaobaoFragmentContract.Model> create(
      MallTaobaoFragmentModule module, Provider<MallTaobaoFragmentModel> modelProvider) {
    return new MallTaobaoFragmentModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link MallTaobaoFragmentModule#provideMallModel(MallTaobaoFragmentModel)}. */
  public static MallTaobaoFragmentContract.Model proxyProvideMallModel(
      MallTaobaoFragmentModule instance, MallTaobaoFragmentModel model) {
    // Unlike get(), this path does no null check on the module's result.
    return instance.provideMallModel(model);
  }
}
