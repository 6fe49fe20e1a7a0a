/*
 * Supplies NewOrderManagementContract.Model: get() obtains a NewOrderManagementModel from the
 * injected provider, feeds it to NewOrderManagementModule.provideMallModel and null-checks the
 * result. create() builds the factory for Dagger, while the static proxy calls the same module
 * method with a caller-supplied model and no check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewOrderManagementContract;
import com.eltetor.app.mvp.model.NewOrderManagementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewOrderManagementModule_ProvideMallModelFactory implements Factory<NewOrderManagementContract.Model> {
  private final NewOrderManagementModule module;

  /**
   * Read on each get() call; this class stores no value.
   */
  private final Provider<NewOrderManagementModel> modelProvider;

  public NewOrderManagementModule_ProvideMallModelFactory(
      NewOrderManagementModule module, Provider<NewOrderManagementModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewOrderManagementContract.Model get() {
    // A null return from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewOrderManagementContract.Model> create(
      NewOrderManagementModule module, Provider<NewOrderManagementModel> modelProvider) {
    return new NewOrderManagementModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link NewOrderManagementModule#provideMallModel(NewOrderManagementModel)}. */
  public static NewOrderManagementContract.Model proxyProvideMallModel(
      NewOrderManagementModule instance, NewOrderManagementModel model) {
    return instance.provideMallModel(model);
  }
}
