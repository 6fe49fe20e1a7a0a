/*
 * Gives Dagger the MallTaobaoFragmentContract.View stored in a MallTaobaoFragmentModule, reading
 * it through provideMallView() on each get(). create() wraps the module, and the static proxy
 * reads the view without the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallTaobaoFragmentModule_ProvideMallViewFactory implements Factory<MallTaobaoFragmentContract.View> {
  private final MallTaobaoFragmentModule module;

  public MallTaobaoFragmentModule_ProvideMallViewFactory(MallTaobaoFragmentModule module) {
    this.module = module;
  }

  @Override
  public MallTaobaoFragmentContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallTaobaoFragmentContract.View> create(MallTaobaoFragmentModule module) {
    return new MallTaobaoFragmentModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link MallTaobaoFragmentModule#provideMallView()}. */
  public static MallTaobaoFragmentContract.View proxyProvideMallView(
      MallTaobaoFragmentModule instance) {
    return instance.provideMallView();
  }
}
