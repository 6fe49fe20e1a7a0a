/*
 * Dagger factory for FansListModel that keeps providers for the repository manager, Gson and the
 * Application. It turns them into a model only when one is requested.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansListModel_Factory implements Factory<FansListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FansListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each invocation queries all three providers and constructs a new FansListModel from their
   * values, in the order repository manager, Gson, Application.
   */
  @Override
  public FansListModel get() {
    return new FansListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Builds a factory around the supplied providers without resolving them.
   */
  public static Factory<FansListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FansListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
