/*
 * Dagger Factory for SplashContract.View that returns SplashModule's constructor view through
 * provideSplashView, rejecting null.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory
    implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    // If SplashModule was built with a null view, each get() throws NullPointerException with this
    // message, whereas proxyProvideSplashView returns the null.
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  /** Proxies {@link SplashModule#provideSplashView()}. */
  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    return instance.provideSplashView();
  }
}
