/*
 * Dagger factory for NewSplashModel: every get call pulls a repository manager from the stored
 * provider and passes it to the model's constructor, so repeated calls give separate instances.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSplashModel_Factory implements Factory<NewSplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewSplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewSplashModel get() {
    return new NewSplashModel(repositoryManagerProvider.get());
  }

  public static Factory<NewSplashModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewSplashModel_Factory(repositoryManagerProvider);
  }
}
