/*
 * Dagger Factory for SpecialVideoContract.View: get() returns the view SpecialVideoActivityModule
 * received in its constructor, after checking it is not null.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialVideoActivityModule_ProvideSpecialVideoActivityViewFactory
    implements Factory<SpecialVideoContract.View> {
  private final SpecialVideoActivityModule module;

  public SpecialVideoActivityModule_ProvideSpecialVideoActivityViewFactory(
      SpecialVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public SpecialVideoContract.View get() {
    // A null view given to the SpecialVideoActivityModule constructor surfaces here as
    // NullPointerException with this message, not at construction time.
    // proxyProvideSpecialVideoActivityView returns the null unchecked.
    return Preconditions.checkNotNull(
        module.provideSpecialVideoActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialVideoContract.View> create(SpecialVideoActivityModule module) {
    return new SpecialVideoActivityModule_ProvideSpecialVideoActivityViewFactory(module);
  }

  /**
   * Proxies {@link SpecialVideoActivityModule#provideSpecialVideoActivityView()}.
   */
  public static SpecialVideoContract.View proxyProvideSpecialVideoActivityView(
      SpecialVideoActivityModule instance) {
    return instance.provideSpecialVideoActivityView();
  }
}
