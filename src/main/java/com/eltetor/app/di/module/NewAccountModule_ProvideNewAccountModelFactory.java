/*
 * Produces NewAccountContract.Model for Dagger by taking a NewAccountModel from modelProvider and
 * returning what NewAccountModule.provideNewAccountModel makes of it. create() builds the factory,
 * and the static proxy skips both the provider and the null check, using a model the caller passes
 * in.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewAccountContract;
import com.eltetor.app.mvp.model.NewAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewAccountModule_ProvideNewAccountModelFactory implements Factory<NewAccountContract.Model> {
  private final NewAccountModule module;

  private final Provider<NewAccountModel> modelProvider;

  public NewAccountModule_ProvideNewAccountModelFactory(
      NewAccountModule module, Provider<NewAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewAccountContract.Model get() {
    // modelProvider.get() runs on every call, so this factory itself reuses nothing, and a null
    // from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNewAccountModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewAccountContract.Model> create(
      NewAccountModule module, Provider<NewAccountModel> modelProvider) {
    return new NewAccountModule_ProvideNewAccountModelFactory(module, modelProvider);
  }

  /** Proxies {@link NewAccountModule#provideNewAccountModel(NewAccountModel)}. */
  public static NewAccountContract.Model proxyProvideNewAccountModel(
      NewAccountModule instance, NewAccountModel model) {
    return instance.provideNewAccountModel(model);
  }
}
