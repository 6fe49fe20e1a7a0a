/*
 * Dagger factory producing the address contract's Model. It stores the module and a provider of
 * AddressAdministrationModel; every get fetches a model from that provider and runs it through the
 * module's provideMallModel, which hands back the same object typed as the interface.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AddressAdministrationContract;
import com.eltetor.app.mvp.model.AddressAdministrationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressAdministrationModule_ProvideMallModelFactory
    implements Factory<AddressAdministrationContract.Model> {
  private final AddressAdministrationModule module;

  private final Provider<AddressAdministrationModel> modelProvider;

  public AddressAdministrationModule_ProvideMallModelFactory(
      AddressAdministrationModule module,
      Provider<AddressAdministrationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressAdministrationContract.Model get() {
    // If the module returns null, this throws NullPointerException with the message below, since
    // the binding is not declared Nullable.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by a component to build the factory; nothing is resolved until get is called.
   */
  public static Factory<AddressAdministrationContract.Model> create(
      AddressAdministrationModule module,
      Provider<AddressAdministrationModel> modelProvider) {
    return new AddressAdministrationModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddressAdministrationModule#provideMallModel(AddressAdministrationModel)}. */
  public static AddressAdministrationContract.Model proxyProvideMallModel(
      AddressAdministrationModule instance, AddressAdministrationModel model) {
    // Direct call into the module that skips the null check in get.
    return instance.provideMallModel(model);
  }
}
