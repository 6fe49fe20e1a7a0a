/*
 * Delivers the NewOrderManagementContract.View stored in a NewOrderManagementModule to Dagger,
 * calling provideMallView() on each get(). create() wraps a module, and the static proxy reads the
 * view unchecked.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewOrderManagementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewOrderManagementModule_ProvideMallViewFactory implements Factory<NewOrderManagementContract.View> {
  private final NewOrderManagementModule module;

  public NewOrderManagementModule_ProvideMallViewFactory(NewOrderManagementModule module) {
    this.module = module;
  }

  @Override
  public NewOrderManagementContract.View get() {
    // With a module constructed from a null view, this throws a NullPointerException with the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewOrderManagementContract.View> create(NewOrderManagementModule module) {
    return new NewOrderManagementModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link NewOrderManagementModule#provideMallView()}. */
  public static NewOrderManagementContract.View proxyProvideMallView(
      NewOrderManagementModule instance) {
    return instance.provideMallView();
  }
}
