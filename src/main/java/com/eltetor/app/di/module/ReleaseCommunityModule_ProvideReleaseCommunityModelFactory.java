/*
 * Builds ReleaseCommunityContract.Model values by asking the provider for a ReleaseCommunityModel.
 * It routes that model through the module's provideReleaseCommunityModel, which returns it as the
 * interface type. The module and provider are fixed at construction. Each get() calls both again
 * and stores nothing.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.app.mvp.model.ReleaseCommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseCommunityModule_ProvideReleaseCommunityModelFactory implements Factory<ReleaseCommunityContract.Model> {
  private final ReleaseCommunityModule module;

  /**
   * Source of the concrete model; whether each get() sees a new object depends on this provider.
   */
  private final Provider<ReleaseCommunityModel> modelProvider;

  public ReleaseCommunityModule_ProvideReleaseCommunityModelFactory(
      ReleaseCommunityModule module,
      Provider<ReleaseCommunityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReleaseCommunityContract.Model get() {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideReleaseCommunityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReleaseCommunityContract.Model> create(
      ReleaseCommunityModule module,
      Provider<ReleaseCommunityModel> modelProvider) {
    return new ReleaseCommunityModule_ProvideReleaseCommunityModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ReleaseCommunityModule#provideReleaseCommunityModel(ReleaseCommunityModel)}.
   */
  public static ReleaseCommunityContract.Model proxyProvideReleaseCommunityModel(
      ReleaseCommunityModule instance, ReleaseCommunityModel model) {
    // Direct call with no null check.
    return instance.provideReleaseCommunityModel(model);
  }
}
