/*
 * Returns the view that MyMessageModule was constructed with, through provideMallView(), each time
 * Dagger calls get(). create() and the static proxy are the two other ways in.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MyMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMessageModule_ProvideMallViewFactory implements Factory<MyMessageContract.View> {
  private final MyMessageModule module;

  public MyMessageModule_ProvideMallViewFactory(MyMessageModule module) {
    this.module = module;
  }

  @Override
  public MyMessageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMessageContract.View> create(MyMessageModule module) {
    return new MyMessageModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link MyMessageModule#provideMallView()}. */
  public static MyMessageContract.View proxyProvideMallView(MyMessageModule instance) {
    return instance.provideMallView();
  }
}
