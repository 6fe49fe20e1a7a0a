/*
 * Builds ReleaseCommunityModel for Dagger from three providers: the repository manager, Gson and
 * Application. Each get asks every provider for a value and constructs a new model, so the
 * providers decide whether those values are shared between models. The static create wraps three
 * given providers in a new factory, keeping the same argument order.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseCommunityModel_Factory implements Factory<ReleaseCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReleaseCommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The provider values must be passed in the model constructor's order: repository manager, then
   * Gson, then Application.
   */
  @Override
  public ReleaseCommunityModel get() {
    return new ReleaseCommunityModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ReleaseCommunityModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReleaseCommunityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
