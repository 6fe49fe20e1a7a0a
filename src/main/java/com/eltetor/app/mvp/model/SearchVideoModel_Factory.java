/*
 * Builds SearchVideoModel instances for Dagger. Each get call takes a repository manager from the
 * held provider and hands it to the constructor, while create only wraps a provider in a new
 * factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoModel_Factory implements Factory<SearchVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchVideoModel get() {
    return new SearchVideoModel(repositoryManagerProvider.get());
  }

  public static Factory<SearchVideoModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchVideoModel_Factory(repositoryManagerProvider);
  }
}
