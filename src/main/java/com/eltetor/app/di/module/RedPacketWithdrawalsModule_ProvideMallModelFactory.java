/*
 * Produces RedPacketWithdrawalsContract.Model values on demand. It takes a
 * RedPacketWithdrawalsModel from the injected provider and passes it through the module's
 * provideMallModel. Each get() repeats both calls, and the factory keeps no instance of its own,
 * so any reuse has to come from the provider.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;
import com.eltetor.app.mvp.model.RedPacketWithdrawalsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketWithdrawalsModule_ProvideMallModelFactory implements Factory<RedPacketWithdrawalsContract.Model> {
  private final RedPacketWithdrawalsModule module;

  private final Provider<RedPacketWithdrawalsModel> modelProvider;

  public RedPacketWithdrawalsModule_ProvideMallModelFactory(
      RedPacketWithdrawalsModule module,
      Provider<RedPacketWithdrawalsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RedPacketWithdrawalsContract.Model get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedPacketWithdrawalsContract.Model> create(
      RedPacketWithdrawalsModule module,
      Provider<RedPacketWithdrawalsModel> modelProvider) {
    return new RedPacketWithdrawalsModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link RedPacketWithdrawalsModule#provideMallModel(RedPacketWithdrawalsModel)}. */
  public static RedPacketWithdrawalsContract.Model proxyProvideMallModel(
      RedPacketWithdrawalsModule instance, RedPacketWithdrawalsModel model) {
    // Unlike get(), this path applies no null check.
    return instance.provideMallModel(model);
  }
}
