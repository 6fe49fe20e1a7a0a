/*
 * Gives Dagger the NewSplashContract.View kept by a NewSplashModule, obtained through
 * provideSplashView() on each get(). create() and the static proxy are the other entry points.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewSplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewSplashModule_ProvideSplashViewFactory implements Factory<NewSplashContract.View> {
  private final NewSplashModule module;

  public NewSplashModule_ProvideSplashViewFactory(NewSplashModule module) {
    this.module = module;
  }

  @Override
  public NewSplashContract.View get() {
    // A null view stored in the module ends in a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewSplashContract.View> create(NewSplashModule module) {
    return new NewSplashModule_ProvideSplashViewFactory(module);
  }

  /** Proxies {@link NewSplashModule#provideSplashView()}. */
  public static NewSplashContract.View proxyProvideSplashView(NewSplashModule instance) {
    return instance.provideSplashView();
  }
}
