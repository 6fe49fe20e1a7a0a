/*
 * Builds RecommendNewModel instances for Dagger from a provider of the repository manager. Each
 * get asks that provider for a manager and constructs a new model, and the static create wraps a
 * given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendNewModel_Factory implements Factory<RecommendNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecommendNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RecommendNewModel get() {
    return new RecommendNewModel(repositoryManagerProvider.get());
  }

  public static Factory<RecommendNewModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecommendNewModel_Factory(repositoryManagerProvider);
  }
}
