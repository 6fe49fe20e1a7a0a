/*
 * Supplies SecondCommentModel instances to Dagger from three providers: the repository manager, a
 * Gson instance and the Application. Each get call asks every provider for a value and passes all
 * three to the constructor in that order, so whether instances share objects depends on how those
 * providers are scoped. create only wraps the three providers in a new factory.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondCommentModel_Factory implements Factory<SecondCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SecondCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecondCommentModel get() {
    // Argument order must match the constructor: repository manager, then Gson, then Application.
    return new SecondCommentModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SecondCommentModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SecondCommentModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
