/*
 * Dagger factory that builds MyMessageModel by constructor injection: the repository manager is
 * pulled from its provider on each get call, and each call returns a new model instance.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessageModel_Factory implements Factory<MyMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyMessageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyMessageModel get() {
    return new MyMessageModel(repositoryManagerProvider.get());
  }

  public static Factory<MyMessageModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyMessageModel_Factory(repositoryManagerProvider);
  }
}
