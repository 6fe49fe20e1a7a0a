/*
 * Builds SearchNewsModel instances for Dagger. Each get call pulls a repository manager from the
 * held provider and passes it to the model's constructor, while create only wraps a provider in a
 * new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNewsModel_Factory implements Factory<SearchNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchNewsModel get() {
    return new SearchNewsModel(repositoryManagerProvider.get());
  }

  public static Factory<SearchNewsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchNewsModel_Factory(repositoryManagerProvider);
  }
}
