/*
 * Dagger Factory for TabVideoContract.View returning the view TabVideoModule was constructed with,
 * through provideTabVideoView.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabVideoModule_ProvideTabVideoViewFactory
    implements Factory<TabVideoContract.View> {
  private final TabVideoModule module;

  public TabVideoModule_ProvideTabVideoViewFactory(TabVideoModule module) {
    this.module = module;
  }

  @Override
  public TabVideoContract.View get() {
    // When that constructor view is null, each get() throws NullPointerException with this
    // message. proxyProvideTabVideoView skips the check and returns the null instead.
    return Preconditions.checkNotNull(
        module.provideTabVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabVideoContract.View> create(TabVideoModule module) {
    return new TabVideoModule_ProvideTabVideoViewFactory(module);
  }

  /** Proxies {@link TabVideoModule#provideTabVideoView()}. */
  public static TabVideoContract.View proxyProvideTabVideoView(TabVideoModule instance) {
    return instance.provideTabVideoView();
  }
}
