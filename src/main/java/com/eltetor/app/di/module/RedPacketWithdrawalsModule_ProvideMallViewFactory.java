/*
 * Hands out the RedPacketWithdrawalsContract.View stored in a RedPacketWithdrawalsModule, through
 * either a Factory instance or a static call. The module returns one stored field, so every get()
 * yields that same reference.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedPacketWithdrawalsModule_ProvideMallViewFactory implements Factory<RedPacketWithdrawalsContract.View> {
  private final RedPacketWithdrawalsModule module;

  public RedPacketWithdrawalsModule_ProvideMallViewFactory(RedPacketWithdrawalsModule module) {
    this.module = module;
  }

  @Override
  public RedPacketWithdrawalsContract.View get() {
    // If the module was built with a null view, the failure shows up here as a
    // NullPointerException, not when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedPacketWithdrawalsContract.View> create(
      RedPacketWithdrawalsModule module) {
    return new RedPacketWithdrawalsModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link RedPacketWithdrawalsModule#provideMallView()}. */
  public static RedPacketWithdrawalsContract.View proxyProvideMallView(
      RedPacketWithdrawalsModule instance) {
    return instance.provideMallView();
  }
}
