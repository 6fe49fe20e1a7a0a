/*
 * Dagger factory for CommentDetailsModel. It keeps one provider for each constructor argument.
 * Each get() pulls a repository manager, a Gson and an Application, in the constructor's order,
 * and returns a new model. create() is the static way to wrap the three providers.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailsModel_Factory implements Factory<CommentDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentDetailsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentDetailsModel get() {
    // The argument order must match the constructor; swapping providers of different types would
    // not compile.
    return new CommentDetailsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<CommentDetailsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentDetailsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
