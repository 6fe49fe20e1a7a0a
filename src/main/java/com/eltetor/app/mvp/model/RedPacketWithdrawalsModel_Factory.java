/*
 * Builds RedPacketWithdrawalsModel instances for Dagger from a provider of the repository manager.
 * Each get asks that provider for a manager and constructs a new model, and the static create
 * wraps a given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketWithdrawalsModel_Factory implements Factory<RedPacketWithdrawalsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RedPacketWithdrawalsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RedPacketWithdrawalsModel get() {
    return new RedPacketWithdrawalsModel(repositoryManagerProvider.get());
  }

  public static Factory<RedPacketWithdrawalsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RedPacketWithdrawalsModel_Factory(repositoryManagerProvider);
  }
}
