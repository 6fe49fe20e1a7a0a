/*
 * Fills SpecialVideoModel's Gson and Application fields after construction. injectMembers pulls
 * one value from each provider and writes the fields in turn. The static injectMGson and
 * injectMApplication setters let callers supply values directly, as SpecialVideoModel_Factory
 * does.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialVideoModel_MembersInjector implements MembersInjector<SpecialVideoModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public SpecialVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SpecialVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SpecialVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SpecialVideoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SpecialVideoModel instance, Gson mGson) {
    // The direct field write works because the field is package-private and both classes share a
    // package; no null check is made.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SpecialVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
