/*
 * Supplies the ShoppingDetailsContract.Model binding as a Dagger Factory: get() pulls a
 * ShoppingDetailsModel from modelProvider, hands it to the module's provideShoppingDetailsModel,
 * and rejects a null result. create() builds an instance from the same two arguments, and the
 * static proxy method calls the module directly, skipping the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ShoppingDetailsContract;
import com.eltetor.app.mvp.model.ShoppingDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingDetailsModule_ProvideShoppingDetailsModelFactory
    implements Factory<ShoppingDetailsContract.Model> {
  private final ShoppingDetailsModule module;

  /**
   * Queried on every get(); this class holds no model instance of its own, so any reuse of one
   * ShoppingDetailsModel depends on the provider.
   */
  private final Provider<ShoppingDetailsModel> modelProvider;

  public ShoppingDetailsModule_ProvideShoppingDetailsModelFactory(
      ShoppingDetailsModule module, Provider<ShoppingDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingDetailsContract.Model get() {
    // A null result from the module throws NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideShoppingDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingDetailsContract.Model> create(
      ShoppingDetailsModule module, Provider<ShoppingDetailsModel> modelProvider) {
    return new ShoppingDetailsModule_ProvideShoppingDetailsModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShoppingDetailsModule#provideShoppingDetailsModel(ShoppingDetailsModel)}. */
  public static ShoppingDetailsContract.Model proxyProvideShoppingDetailsModel(
      ShoppingDetailsModule instance, ShoppingDetailsModel model) {
    return instance.provideShoppingDetailsModel(model);
  }
}
