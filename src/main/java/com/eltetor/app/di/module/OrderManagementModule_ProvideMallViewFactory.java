/*
 * Supplies the OrderManagementContract.View by asking the stored OrderManagementModule for it on
 * every get(). create() builds the factory, and proxyProvideMallView calls the module method
 * directly without the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.OrderManagementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderManagementModule_ProvideMallViewFactory implements Factory<OrderManagementContract.View> {
  private final OrderManagementModule module;

  public OrderManagementModule_ProvideMallViewFactory(OrderManagementModule module) {
    this.module = module;
  }

  @Override
  public OrderManagementContract.View get() {
    // A null from provideMallView becomes a NullPointerException with this message instead of a
    // null result.
    return Preconditions.checkNotNull(
            module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderManagementContract.View> create(OrderManagementModule module) {
    return new OrderManagementModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link OrderManagementModule#provideMallView()}. */
  public static OrderManagementContract.View proxyProvideMallView(OrderManagementModule instance) {
    return instance.provideMallView();
  }
}
