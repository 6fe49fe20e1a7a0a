/*
 * Dagger factory that yields the view stored in an AddressAdministrationModule, asking the module
 * on each get rather than caching the value, so it returns whatever view the module was
 * constructed with.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AddressAdministrationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressAdministrationModule_ProvideMallViewFactory
    implements Factory<AddressAdministrationContract.View> {
  private final AddressAdministrationModule module;

  public AddressAdministrationModule_ProvideMallViewFactory(
      AddressAdministrationModule module) {
    this.module = module;
  }

  @Override
  public AddressAdministrationContract.View get() {
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressAdministrationContract.View> create(
      AddressAdministrationModule module) {
    return new AddressAdministrationModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link AddressAdministrationModule#provideMallView()}. */
  public static AddressAdministrationContract.View proxyProvideMallView(
      AddressAdministrationModule instance) {
    // Same call as get, but without the null check.
    return instance.provideMallView();
  }
}
