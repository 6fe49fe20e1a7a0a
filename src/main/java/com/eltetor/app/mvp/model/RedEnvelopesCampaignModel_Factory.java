/*
 * Builds RedEnvelopesCampaignModel instances for Dagger from a provider of the repository manager.
 * Each get asks that provider for a manager and constructs a new model, and the static create
 * wraps a given provider in a new factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedEnvelopesCampaignModel_Factory implements Factory<RedEnvelopesCampaignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RedEnvelopesCampaignModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RedEnvelopesCampaignModel get() {
    return new RedEnvelopesCampaignModel(repositoryManagerProvider.get());
  }

  public static Factory<RedEnvelopesCampaignModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RedEnvelopesCampaignModel_Factory(repositoryManagerProvider);
  }
}
