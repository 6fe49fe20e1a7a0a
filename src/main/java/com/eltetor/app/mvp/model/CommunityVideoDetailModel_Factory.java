/*
 * Creates CommunityVideoDetailModel instances on demand by pulling a repository manager, Gson and
 * Application from three providers. The providers are stored at construction and read only when
 * get() is called, so each value is resolved late rather than when the factory is built.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityVideoDetailModel_Factory implements Factory<CommunityVideoDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommunityVideoDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call builds a new model, with arguments in the constructor order: repository manager,
   * Gson, Application.
   */
  @Override
  public CommunityVideoDetailModel get() {
    return new CommunityVideoDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut around the constructor that takes the same three providers.
   */
  public static Factory<CommunityVideoDetailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommunityVideoDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
