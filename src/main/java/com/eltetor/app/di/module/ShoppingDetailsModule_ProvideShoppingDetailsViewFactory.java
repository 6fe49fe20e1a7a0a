/*
 * Supplies ShoppingDetailsContract.View as a Dagger Factory by asking ShoppingDetailsModule's
 * provideShoppingDetailsView on each get(). get() throws if that result is null, while the static
 * proxy returns it unchecked.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ShoppingDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingDetailsModule_ProvideShoppingDetailsViewFactory
    implements Factory<ShoppingDetailsContract.View> {
  private final ShoppingDetailsModule module;

  public ShoppingDetailsModule_ProvideShoppingDetailsViewFactory(
      ShoppingDetailsModule module) {
    this.module = module;
  }

  @Override
  public ShoppingDetailsContract.View get() {
    // If provideShoppingDetailsView returns null, each get() throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideShoppingDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingDetailsContract.View> create(ShoppingDetailsModule module) {
    return new ShoppingDetailsModule_ProvideShoppingDetailsViewFactory(module);
  }

  /** Proxies {@link ShoppingDetailsModule#provideShoppingDetailsView()}. */
  public static ShoppingDetailsContract.View proxyProvideShoppingDetailsView(
      ShoppingDetailsModule instance) {
    return instance.provideShoppingDetailsView();
  }
}
