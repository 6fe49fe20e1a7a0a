/*
 * Builds CommunityDetailModel instances for Dagger from three injected providers: the repository
 * manager, a Gson instance and the Application. The constructor only stores the providers, and
 * nothing is resolved until get() runs.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDetailModel_Factory implements Factory<CommunityDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommunityDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider for its value and constructs a new model. The values are passed
   * in the order the model constructor declares them.
   */
  @Override
  public CommunityDetailModel get() {
    return new CommunityDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that wraps the same three providers, equivalent to calling the constructor
   * directly.
   */
  public static Factory<CommunityDetailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommunityDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
