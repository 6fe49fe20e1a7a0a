/*
 * Dagger factory that returns the view held by a CommunityCollectionModule, reading it from the
 * module on each get instead of caching it.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityCollectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityCollectionModule_ProvideMallViewFactory
    implements Factory<CommunityCollectionContract.View> {
  private final CommunityCollectionModule module;

  public CommunityCollectionModule_ProvideMallViewFactory(CommunityCollectionModule module) {
    this.module = module;
  }

  @Override
  public CommunityCollectionContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityCollectionContract.View> create(
      CommunityCollectionModule module) {
    return new CommunityCollectionModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link CommunityCollectionModule#provideMallView()}. */
  public static CommunityCollectionContract.View proxyProvideMallView(
      CommunityCollectionModule instance) {
    // Same lookup as get, without the null check.
    return instance.provideMallView();
  }
}
