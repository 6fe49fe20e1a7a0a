/*
 * Dagger factory for AppModel. It keeps the repository manager provider, and each get() pulls an
 * instance from it and constructs a new AppModel.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * create() and the constructor are interchangeable ways to wrap the same provider.
 */
public final class AppModel_Factory implements Factory<AppModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AppModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AppModel get() {
    return new AppModel(repositoryManagerProvider.get());
  }

  public static Factory<AppModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AppModel_Factory(repositoryManagerProvider);
  }
}
