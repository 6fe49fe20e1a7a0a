/*
 * Builds RedPacketManagementModel instances for Dagger from a provider of the repository manager.
 * Each get asks that provider for a manager and constructs a new model, and the static create
 * wraps a given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketManagementModel_Factory implements Factory<RedPacketManagementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RedPacketManagementModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RedPacketManagementModel get() {
    return new RedPacketManagementModel(repositoryManagerProvider.get());
  }

  public static Factory<RedPacketManagementModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RedPacketManagementModel_Factory(repositoryManagerProvider);
  }
}
