/*
 * Builds NewSplashContract.Model for Dagger: get() takes a NewSplashModel from
 * splashModuleProvider, passes it to NewSplashModule.provideSplashModel and returns the checked
 * result. create() builds the factory, and the static proxy makes the module call with a model the
 * caller holds, without the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewSplashContract;
import com.eltetor.app.mvp.model.NewSplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewSplashModule_ProvideSplashModelFactory implements Factory<NewSplashContract.Model> {
  private final NewSplashModule module;

  private final Provider<NewSplashModel> splashModuleProvider;

  public NewSplashModule_ProvideSplashModelFactory(
      NewSplashModule module, Provider<NewSplashModel> splashModuleProvider) {
    this.module = module;
    this.splashModuleProvider = splashModuleProvider;
  }

  @Override
  public NewSplashContract.Model get() {
    // The provider is asked on every call, and a null from the module raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSplashModel(splashModuleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewSplashContract.Model> create(
      NewSplashModule module, Provider<NewSplashModel> splashModuleProvider) {
    return new NewSplashModule_ProvideSplashModelFactory(module, splashModuleProvider);
  }

  /** Proxies {@link NewSplashModule#provideSplashModel(NewSplashModel)}. */
  public static NewSplashContract.Model proxyProvideSplashModel(
      NewSplashModule instance, NewSplashModel splashModule) {
    return instance.provideSplashModel(splashModule);
  }
}
