/*
 * Builds RedPacketRecordFragmentModel instances for Dagger from a provider of the repository
 * manager. Each get asks that provider for a manager and constructs a new model, and the static
 * create wraps a given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketRecordFragmentModel_Factory implements Factory<RedPacketRecordFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RedPacketRecordFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RedPacketRecordFragmentModel get() {
    return new RedPacketRecordFragmentModel(repositoryManagerProvider.get());
  }

  public static Factory<RedPacketRecordFragmentModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RedPacketRecordFragmentModel_Factory(repositoryManagerProvider);
  }
}
