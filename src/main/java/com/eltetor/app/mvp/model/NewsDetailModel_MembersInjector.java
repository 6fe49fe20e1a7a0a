/*
 * Writes a Gson and an Application into an existing NewsDetailModel's fields. injectMembers draws
 * one value from each provider and hands it to the static helpers, which the factory also calls
 * directly after construction.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailModel_MembersInjector implements MembersInjector<NewsDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so mGson and mApplication must stay
   * visible to this package for this to compile.
   */
  public static void injectMGson(NewsDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      NewsDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
