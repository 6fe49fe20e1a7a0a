/*
 * Dagger factory for NewsDetailModel that combines constructor and field injection: the repository
 * manager goes through the constructor, then a Gson and an Application are written into fields.
 * Each get call builds a new instance.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailModel_Factory implements Factory<NewsDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsDetailModel get() {
    // Fields are set only after the constructor returns, so the constructor body cannot rely on
    // mGson or mApplication; the injector's static helpers write Gson first, then Application.
    NewsDetailModel instance = new NewsDetailModel(repositoryManagerProvider.get());
    NewsDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<NewsDetailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, without the field writes that get performs, so
   * mGson and mApplication keep whatever values the constructor leaves.
   */
  public static NewsDetailModel newNewsDetailModel(IRepositoryManager repositoryManager) {
    return new NewsDetailModel(repositoryManager);
  }
}
