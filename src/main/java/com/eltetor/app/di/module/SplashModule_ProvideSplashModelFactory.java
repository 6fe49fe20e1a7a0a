/*
 * Dagger Factory for SplashContract.Model: get() obtains a SplashModel from splashModuleProvider
 * and runs it through SplashModule.provideSplashModel, which returns it as is. It throws
 * NullPointerException if the result is null. create() builds the factory, and
 * proxyProvideSplashModel calls the module without that check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SplashContract;
import com.eltetor.app.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory
    implements Factory<SplashContract.Model> {
  private final SplashModule module;

  /**
   * Yields the SplashModel passed to provideSplashModel and is asked afresh on every get(); this
   * factory keeps no instance.
   */
  private final Provider<SplashModel> splashModuleProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModel> splashModuleProvider) {
    this.module = module;
    this.splashModuleProvider = splashModuleProvider;
  }

  @Override
  public SplashContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideSplashModel(splashModuleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Model> create(
      SplashModule module, Provider<SplashModel> splashModuleProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, splashModuleProvider);
  }

  /** Proxies {@link SplashModule#provideSplashModel(SplashModel)}. */
  public static SplashContract.Model proxyProvideSplashModel(
      SplashModule instance, SplashModel splashModule) {
    return instance.provideSplashModel(splashModule);
  }
}
