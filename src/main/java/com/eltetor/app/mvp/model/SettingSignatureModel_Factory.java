/*
 * Builds SettingSignatureModel instances for Dagger. Each get call pulls a repository manager from
 * the held provider and passes it to the constructor; create just wraps a provider in a new
 * factory.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingSignatureModel_Factory implements Factory<SettingSignatureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SettingSignatureModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SettingSignatureModel get() {
    return new SettingSignatureModel(repositoryManagerProvider.get());
  }

  public static Factory<SettingSignatureModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingSignatureModel_Factory(repositoryManagerProvider);
  }
}
