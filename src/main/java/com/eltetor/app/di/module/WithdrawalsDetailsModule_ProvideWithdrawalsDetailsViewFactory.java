/*
 * Hands Dagger the WithdrawalsDetailsContract.View stored in a WithdrawalsDetailsModule. get()
 * delegates to provideWithdrawalsDetailsView on every call and throws if it returns null. create
 * wraps a module in a new factory, and proxyProvideWithdrawalsDetailsView calls the same module
 * method with no null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsDetailsModule_ProvideWithdrawalsDetailsViewFactory
    implements Factory<WithdrawalsDetailsContract.View> {
  private final WithdrawalsDetailsModule module;

  public WithdrawalsDetailsModule_ProvideWithdrawalsDetailsViewFactory(
      WithdrawalsDetailsModule module) {
    this.module = module;
  }

  @Override
  public WithdrawalsDetailsContract.View get() {
    // A module constructed with a null view fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWithdrawalsDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalsDetailsContract.View> create(WithdrawalsDetailsModule module) {
    return new WithdrawalsDetailsModule_ProvideWithdrawalsDetailsViewFactory(module);
  }

  /** Proxies {@code @Provides} methods. */
  public static WithdrawalsDetailsContract.View proxyProvideWithdrawalsDetailsView(
      WithdrawalsDetailsModule instance) {
    return instance.provideWithdrawalsDetailsView();
  }
}
