/*
 * Dagger factory for CommunityCollectionModel. Each get() reads a repository manager from the
 * stored provider and constructs a new model. create() is the static equivalent of the
 * constructor.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCollectionModel_Factory implements Factory<CommunityCollectionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommunityCollectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommunityCollectionModel get() {
    return new CommunityCollectionModel(repositoryManagerProvider.get());
  }

  public static Factory<CommunityCollectionModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommunityCollectionModel_Factory(repositoryManagerProvider);
  }
}
