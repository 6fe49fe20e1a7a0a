/*
 * Dagger factory that yields the view kept in a CommunityDetailModule, asking the module on every
 * get rather than holding the view itself, so it returns the module's constructor-supplied view.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityDetailModule_ProvideCommunityDetailViewFactory
    implements Factory<CommunityDetailContract.View> {
  private final CommunityDetailModule module;

  public CommunityDetailModule_ProvideCommunityDetailViewFactory(CommunityDetailModule module) {
    this.module = module;
  }

  @Override
  public CommunityDetailContract.View get() {
    // NullPointerException follows if the module was given a null view.
    return Preconditions.checkNotNull(
        module.provideCommunityDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityDetailContract.View> create(
      CommunityDetailModule module) {
    return new CommunityDetailModule_ProvideCommunityDetailViewFactory(module);
  }

  /** Proxies {@link CommunityDetailModule#provideCommunityDetailView()}. */
  public static CommunityDetailContract.View proxyProvideCommunityDetailView(
      CommunityDetailModule instance) {
    // Same call as get, but without the null check.
    return instance.provideCommunityDetailView();
  }
}
