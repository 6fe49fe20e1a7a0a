/*
 * Supplies CommunityModel objects to Dagger by combining a repository manager provider, a Gson
 * provider and an Application provider. The providers are held unchanged and only queried inside
 * get().
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityModel_Factory implements Factory<CommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves the three providers in argument order and returns a fresh CommunityModel. Any
   * exception a provider throws propagates to the caller, since nothing here catches it.
   */
  @Override
  public CommunityModel get() {
    return new CommunityModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Convenience creator returning a factory bound to the given providers.
   */
  public static Factory<CommunityModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommunityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
