/*
 * Dagger factory for AudioFrequencyModel. Each get() reads a repository manager from the stored
 * provider and builds a new model. create() wraps the provider the same way the constructor does.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFrequencyModel_Factory implements Factory<AudioFrequencyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AudioFrequencyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AudioFrequencyModel get() {
    return new AudioFrequencyModel(repositoryManagerProvider.get());
  }

  public static Factory<AudioFrequencyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AudioFrequencyModel_Factory(repositoryManagerProvider);
  }
}
