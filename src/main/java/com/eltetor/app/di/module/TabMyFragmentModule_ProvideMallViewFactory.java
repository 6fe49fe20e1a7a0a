/*
 * Dagger Factory for TabMyFragmentContract.View: get() returns the view TabMyFragmentModule was
 * built with, via provideMallView, and throws if it is null.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.TabMyFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabMyFragmentModule_ProvideMallViewFactory
    implements Factory<TabMyFragmentContract.View> {
  private final TabMyFragmentModule module;

  public TabMyFragmentModule_ProvideMallViewFactory(TabMyFragmentModule module) {
    this.module = module;
  }

  @Override
  public TabMyFragmentContract.View get() {
    // A null view passed to the TabMyFragmentModule constructor fails here with
    // NullPointerException and this message. proxyProvideMallView below returns it without
    // checking.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabMyFragmentContract.View> create(TabMyFragmentModule module) {
    return new TabMyFragmentModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link TabMyFragmentModule#provideMallView()}. */
  public static TabMyFragmentContract.View proxyProvideMallView(TabMyFragmentModule instance) {
    return instance.provideMallView();
  }
}
