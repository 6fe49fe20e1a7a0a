/*
 * Supplies WithdrawalsDetailsContract.Model for Dagger from two inputs fixed at construction: the
 * WithdrawalsDetailsModule and a Provider of WithdrawalsDetailsModel. get() first obtains a model
 * from the provider, passes it to provideWithdrawalsDetailsModel and throws if the result is null.
 * create is a static shorthand for the constructor, and the static proxy calls the module method
 * with a model the caller already has, without the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;
import com.eltetor.app.mvp.model.WithdrawalsDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalsDetailsModule_ProvideWithdrawalsDetailsModelFactory
    implements Factory<WithdrawalsDetailsContract.Model> {
  private final WithdrawalsDetailsModule module;

  private final Provider<WithdrawalsDetailsModel> modelProvider;

  public WithdrawalsDetailsModule_ProvideWithdrawalsDetailsModelFactory(
      WithdrawalsDetailsModule module, Provider<WithdrawalsDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WithdrawalsDetailsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideWithdrawalsDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalsDetailsContract.Model> create(
      WithdrawalsDetailsModule module, Provider<WithdrawalsDetailsModel> modelProvider) {
    return new WithdrawalsDetailsModule_ProvideWithdrawalsDetailsModelFactory(module, modelProvider);
  }

  /** Proxies {@code @Provides} methods. */
  public static WithdrawalsDetailsContract.Model proxyProvideWithdrawalsDetailsModel(
      WithdrawalsDetailsModule instance, WithdrawalsDetailsModel model) {
    return instance.provideWithdrawalsDetailsModel(model);
  }
}
