/*
 * Dagger factory that turns one repository manager provider into MallFragmentModel instances.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallFragmentModel_Factory implements Factory<MallFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MallFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Resolves the provider and constructs a new model on every call.
   */
  @Override
  public MallFragmentModel get() {
    return new MallFragmentModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<MallFragmentModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MallFragmentModel_Factory(repositoryManagerProvider);
  }
}
