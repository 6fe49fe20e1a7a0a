/*
 * Dagger Factory for TabNewsContract.View returning the view TabNewsModule was constructed with,
 * through provideTabNewsView.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabNewsModule_ProvideTabNewsViewFactory
    implements Factory<TabNewsContract.View> {
  private final TabNewsModule module;

  public TabNewsModule_ProvideTabNewsViewFactory(TabNewsModule module) {
    this.module = module;
  }

  @Override
  public TabNewsContract.View get() {
    // When that constructor view is null, each get() throws NullPointerException with this
    // message. proxyProvideTabNewsView skips the check and returns the null instead.
    return Preconditions.checkNotNull(
        module.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabNewsContract.View> create(TabNewsModule module) {
    return new TabNewsModule_ProvideTabNewsViewFactory(module);
  }

  /** Proxies {@link TabNewsModule#provideTabNewsView()}. */
  public static TabNewsContract.View proxyProvideTabNewsView(TabNewsModule instance) {
    return instance.provideTabNewsView();
  }
}
