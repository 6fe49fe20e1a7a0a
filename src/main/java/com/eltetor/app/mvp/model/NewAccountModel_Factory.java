/*
 * Dagger factory for NewAccountModel: it holds a provider for the repository manager and, on each
 * get call, asks it for a manager and passes that to the constructor, yielding a new model every
 * time.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewAccountModel_Factory implements Factory<NewAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewAccountModel get() {
    return new NewAccountModel(repositoryManagerProvider.get());
  }

  public static Factory<NewAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewAccountModel_Factory(repositoryManagerProvider);
  }
}
