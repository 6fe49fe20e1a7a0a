/*
 * Creates SpecialVideoModel instances for Dagger in two steps. It constructs the model with the
 * repository manager, then sets the Gson and Application fields through the members injector's
 * static setters. Each get call asks each provider for a value.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialVideoModel_Factory implements Factory<SpecialVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SpecialVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SpecialVideoModel get() {
    // The fields are set only after the constructor returns, so the constructor cannot use them.
    SpecialVideoModel instance = new SpecialVideoModel(repositoryManagerProvider.get());
    SpecialVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SpecialVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<SpecialVideoModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SpecialVideoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the repository manager; its Gson and Application fields stay null
   * unless something injects them afterwards.
   */
  public static SpecialVideoModel newSpecialVideoModel(IRepositoryManager repositoryManager) {
    return new SpecialVideoModel(repositoryManager);
  }
}
