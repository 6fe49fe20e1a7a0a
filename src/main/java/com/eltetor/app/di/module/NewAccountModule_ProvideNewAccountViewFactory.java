/*
 * Hands Dagger the NewAccountContract.View held by a NewAccountModule by calling
 * provideNewAccountView() on each get(). create() is how the factory is built.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewAccountModule_ProvideNewAccountViewFactory implements Factory<NewAccountContract.View> {
  private final NewAccountModule module;

  public NewAccountModule_ProvideNewAccountViewFactory(NewAccountModule module) {
    this.module = module;
  }

  @Override
  public NewAccountContract.View get() {
    // The check turns a null view, such as one from a module constructed with null, into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNewAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewAccountContract.View> create(NewAccountModule module) {
    return new NewAccountModule_ProvideNewAccountViewFactory(module);
  }

  /** Proxies {@link NewAccountModule#provideNewAccountView()}. */
  public static NewAccountContract.View proxyProvideNewAccountView(NewAccountModule instance) {
    return instance.provideNewAccountView();
  }
}
