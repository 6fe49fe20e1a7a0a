/*
 * Dagger factory for NewsCollectModel that supplies only the repository manager through the
 * constructor; the model's other fields receive nothing from this factory, and each get call
 * builds a new instance.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCollectModel_Factory implements Factory<NewsCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsCollectModel get() {
    return new NewsCollectModel(repositoryManagerProvider.get());
  }

  public static Factory<NewsCollectModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsCollectModel_Factory(repositoryManagerProvider);
  }
}
