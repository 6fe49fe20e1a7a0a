/*
 * Exposes the view held by a ReleaseCommunityModule as a Factory, plus a static proxy that calls
 * the module directly. The module returns its stored field, so every call yields the one object it
 * was constructed with.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReleaseCommunityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseCommunityModule_ProvideReleaseCommunityViewFactory implements Factory<ReleaseCommunityContract.View> {
  private final ReleaseCommunityModule module;

  public ReleaseCommunityModule_ProvideReleaseCommunityViewFactory(ReleaseCommunityModule module) {
    this.module = module;
  }

  @Override
  public ReleaseCommunityContract.View get() {
    // A module built with a null view fails here with NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNull(
        module.provideReleaseCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReleaseCommunityContract.View> create(ReleaseCommunityModule module) {
    return new ReleaseCommunityModule_ProvideReleaseCommunityViewFactory(module);
  }

  /** Proxies {@link ReleaseCommunityModule#provideReleaseCommunityView()}. */
  public static ReleaseCommunityContract.View proxyProvideReleaseCommunityView(
      ReleaseCommunityModule instance) {
    return instance.provideReleaseCommunityView();
  }
}
