/*
 * Dagger factory that returns the view held by an AcknowledgementOfOrderModule, reading it from
 * the module on every get instead of keeping its own copy, so it always reflects the view the
 * module was built with.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcknowledgementOfOrderModule_ProvideMallViewFactory
    implements Factory<AcknowledgementOfOrderContract.View> {
  private final AcknowledgementOfOrderModule module;

  public AcknowledgementOfOrderModule_ProvideMallViewFactory(
      AcknowledgementOfOrderModule module) {
    this.module = module;
  }

  @Override
  public AcknowledgementOfOrderContract.View get() {
    // Throws NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AcknowledgementOfOrderContract.View> create(
      AcknowledgementOfOrderModule module) {
    return new AcknowledgementOfOrderModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link AcknowledgementOfOrderModule#provideMallView()}. */
  public static AcknowledgementOfOrderContract.View proxyProvideMallView(
      AcknowledgementOfOrderModule instance) {
    // Same lookup as get, but a null view passes through unchecked.
    return instance.provideMallView();
  }
}
