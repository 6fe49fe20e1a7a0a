/*
 * Dagger factory that creates MallTaobaoFragmentModel instances from a repository manager
 * provider.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallTaobaoFragmentModel_Factory implements Factory<MallTaobaoFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MallTaobaoFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Resolves the provider on each call and constructs a new model.
   */
  @Override
  public MallTaobaoFragmentModel get() {
    return new MallTaobaoFragmentModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator wrapping the constructor with the same provider.
   */
  public static Factory<MallTaobaoFragmentModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MallTaobaoFragmentModel_Factory(repositoryManagerProvider);
  }
}
