/*
 * Dagger factory that builds MallModel from one repository manager provider.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallModel_Factory implements Factory<MallModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MallModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call resolves the provider and returns a new MallModel.
   */
  @Override
  public MallModel get() {
    return new MallModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<MallModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MallModel_Factory(repositoryManagerProvider);
  }
}
