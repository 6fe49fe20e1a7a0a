/*
 * Supplies SpecialNewsModel instances to Dagger from three providers: the repository manager, Gson
 * and the Application. Each get call reads one value from every provider and passes them straight
 * to the constructor, so all three are set before the model is returned. create only wraps the
 * providers in a new factory.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialNewsModel_Factory implements Factory<SpecialNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SpecialNewsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpecialNewsModel get() {
    // The order must match the constructor (repository manager, Gson, Application), since Gson and
    // Application are distinct types but are both stored by that constructor.
    return new SpecialNewsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SpecialNewsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpecialNewsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
