/*
 * Supplies the OrderManagementContract.Model on demand. Each get() first pulls an
 * OrderManagementModel from the injected provider, then passes it through
 * OrderManagementModule.provideMallModel. The caller receives whatever that module method hands
 * back, typed as the contract interface. The static create() builds the factory, while
 * proxyProvideMallModel calls the same module method directly with a model the caller already
 * holds.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.OrderManagementContract;
import com.eltetor.app.mvp.model.OrderManagementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderManagementModule_ProvideMallModelFactory implements Factory<OrderManagementContract.Model> {
  private final OrderManagementModule module;

  /**
   * Source of the concrete model, queried once per get() call; whether it returns a new or a
   * shared instance depends on how the provider was bound.
   */
  private final Provider<OrderManagementModel> modelProvider;

  public OrderManagementModule_ProvideMallModelFactory(
      OrderManagementModule module, Provider<OrderManagementModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderManagementContract.Model get() {
    // If the module method returns null, this throws a NullPointerException carrying the message,
    // so null never reaches the injection site.
    return Preconditions.checkNotNull(
            module.provideMallModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderManagementContract.Model> create(
      OrderManagementModule module, Provider<OrderManagementModel> modelProvider) {
    return new OrderManagementModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderManagementModule#provideMallModel(OrderManagementModel)}. */
  public static OrderManagementContract.Model proxyProvideMallModel(
      OrderManagementModule instance, OrderManagementModel model) {
    return instance.provideMallModel(model);
  }
}
