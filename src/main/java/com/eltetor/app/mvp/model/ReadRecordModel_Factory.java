/*
 * Builds ReadRecordModel instances for Dagger from a provider of the repository manager. Each get
 * asks that provider for a manager and constructs a new model with it, and the static create wraps
 * a given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadRecordModel_Factory implements Factory<ReadRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ReadRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ReadRecordModel get() {
    return new ReadRecordModel(repositoryManagerProvider.get());
  }

  public static Factory<ReadRecordModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ReadRecordModel_Factory(repositoryManagerProvider);
  }
}
