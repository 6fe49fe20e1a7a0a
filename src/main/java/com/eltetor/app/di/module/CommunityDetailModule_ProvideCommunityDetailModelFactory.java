/*
 * Dagger factory for the community-detail Model. It stores the module and a provider of
 * CommunityDetailModel, and each get takes a model from the provider and runs it through
 * provideCommunityDetailModel, which returns the same object as the interface type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityDetailContract;
import com.eltetor.app.mvp.model.CommunityDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityDetailModule_ProvideCommunityDetailModelFactory
    implements Factory<CommunityDetailContract.Model> {
  private final CommunityDetailModule module;

  private final Provider<CommunityDetailModel> modelProvider;

  public CommunityDetailModule_ProvideCommunityDetailModelFactory(
      CommunityDetailModule module, Provider<CommunityDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityDetailContract.Model get() {
    // Throws NullPointerException with the message below when the module returns null, since the
    // binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideCommunityDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Component-facing builder that only stores the module and provider.
   */
  public static Factory<CommunityDetailContract.Model> create(
      CommunityDetailModule module, Provider<CommunityDetailModel> modelProvider) {
    return new CommunityDetailModule_ProvideCommunityDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link CommunityDetailModule#provideCommunityDetailModel(CommunityDetailModel)}. */
  public static CommunityDetailContract.Model proxyProvideCommunityDetailModel(
      CommunityDetailModule instance, CommunityDetailModel model) {
    // Skips the null check applied in get.
    return instance.provideCommunityDetailModel(model);
  }
}
