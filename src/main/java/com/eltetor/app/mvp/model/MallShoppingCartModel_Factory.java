/*
 * Supplies MallShoppingCartModel objects to Dagger using a single repository manager provider.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallShoppingCartModel_Factory implements Factory<MallShoppingCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MallShoppingCartModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call resolves the provider and returns a newly constructed model.
   */
  @Override
  public MallShoppingCartModel get() {
    return new MallShoppingCartModel(repositoryManagerProvider.get());
  }

  /**
   * Static helper equivalent to the public constructor.
   */
  public static Factory<MallShoppingCartModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MallShoppingCartModel_Factory(repositoryManagerProvider);
  }
}
