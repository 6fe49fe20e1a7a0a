/*
 * Dagger factory for the community collection Model. It keeps the module and a provider of
 * CommunityCollectionModel; every get obtains a model from that provider and passes it through
 * provideMallModel, which hands it back typed as the interface.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityCollectionContract;
import com.eltetor.app.mvp.model.CommunityCollectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityCollectionModule_ProvideMallModelFactory
    implements Factory<CommunityCollectionContract.Model> {
  private final CommunityCollectionModule module;

  private final Provider<CommunityCollectionModel> modelProvider;

  public CommunityCollectionModule_ProvideMallModelFactory(
      CommunityCollectionModule module, Provider<CommunityCollectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityCollectionContract.Model get() {
    // If the module returns null, this throws NullPointerException with the message below, because
    // the binding is not Nullable.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory builder for components; it only stores the arguments.
   */
  public static Factory<CommunityCollectionContract.Model> create(
      CommunityCollectionModule module, Provider<CommunityCollectionModel> modelProvider) {
    return new CommunityCollectionModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link CommunityCollectionModule#provideMallModel(CommunityCollectionModel)}. */
  public static CommunityCollectionContract.Model proxyProvideMallModel(
      CommunityCollectionModule instance, CommunityCollectionModel model) {
    // Calls the module directly and skips the null check in get.
    return instance.provideMallModel(model);
  }
}
