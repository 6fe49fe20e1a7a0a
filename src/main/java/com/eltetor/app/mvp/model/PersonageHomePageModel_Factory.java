/*
 * Dagger factory for PersonageHomePageModel using constructor injection of a repository manager, a
 * Gson and an Application. It keeps one provider per dependency, and every get call pulls a value
 * from each and builds a new model.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonageHomePageModel_Factory implements Factory<PersonageHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonageHomePageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonageHomePageModel get() {
    // The three values are fetched in the constructor's parameter order, repository manager then
    // Gson then Application, and a fresh set is requested on every get.
    return new PersonageHomePageModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<PersonageHomePageModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonageHomePageModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
