/*
 * Dagger factory for the contract's Model type. It keeps the module and a provider of
 * AcknowledgementOfOrderModel, and each get asks that provider for a model and passes it through
 * the module's provideMallModel, which returns it unchanged under the interface type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;
import com.eltetor.app.mvp.model.AcknowledgementOfOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AcknowledgementOfOrderModule_ProvideMallModelFactory
    implements Factory<AcknowledgementOfOrderContract.Model> {
  private final AcknowledgementOfOrderModule module;

  private final Provider<AcknowledgementOfOrderModel> modelProvider;

  public AcknowledgementOfOrderModule_ProvideMallModelFactory(
      AcknowledgementOfOrderModule module,
      Provider<AcknowledgementOfOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AcknowledgementOfOrderContract.Model get() {
    // A null result from the module throws NullPointerException with the message below, because
    // the binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point a component uses to wire this factory; it only stores the two arguments.
   */
  public static Factory<AcknowledgementOfOrderContract.Model> create(
      AcknowledgementOfOrderModule module,
      Provider<AcknowledgementOfOrderModel> modelProvider) {
    return new AcknowledgementOfOrderModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link AcknowledgementOfOrderModule#provideMallModel(AcknowledgementOfOrderModel)}. */
  public static AcknowledgementOfOrderContract.Model proxyProvideMallModel(
      AcknowledgementOfOrderModule instance, AcknowledgementOfOrderModel model) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideMallModel(model);
  }
}
