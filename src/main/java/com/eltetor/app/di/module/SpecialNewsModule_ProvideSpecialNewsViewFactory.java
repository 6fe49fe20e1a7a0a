/*
 * Dagger Factory for SpecialNewsContract.View that returns the view SpecialNewsModule was
 * constructed with, via provideSpecialNewsView.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialNewsModule_ProvideSpecialNewsViewFactory
    implements Factory<SpecialNewsContract.View> {
  private final SpecialNewsModule module;

  public SpecialNewsModule_ProvideSpecialNewsViewFactory(SpecialNewsModule module) {
    this.module = module;
  }

  @Override
  public SpecialNewsContract.View get() {
    // Since the module returns its constructor argument as is, constructing SpecialNewsModule with
    // null makes this throw NullPointerException on each get(). The static proxy below skips the
    // check and returns null instead.
    return Preconditions.checkNotNull(
        module.provideSpecialNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialNewsContract.View> create(SpecialNewsModule module) {
    return new SpecialNewsModule_ProvideSpecialNewsViewFactory(module);
  }

  /** Proxies {@link SpecialNewsModule#provideSpecialNewsView()}. */
  public static SpecialNewsContract.View proxyProvideSpecialNewsView(SpecialNewsModule instance) {
    return instance.provideSpecialNewsView();
  }
}
