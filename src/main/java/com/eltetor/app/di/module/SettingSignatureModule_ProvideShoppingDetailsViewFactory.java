/*
 * Exposes the view stored in a SettingSignatureModule, via provideShoppingDetailsView, as a
 * Factory or through a static proxy. Each call returns the same reference the module was built
 * with.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SettingSignatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingSignatureModule_ProvideShoppingDetailsViewFactory implements Factory<SettingSignatureContract.View> {
  private final SettingSignatureModule module;

  public SettingSignatureModule_ProvideShoppingDetailsViewFactory(SettingSignatureModule module) {
    this.module = module;
  }

  @Override
  public SettingSignatureContract.View get() {
    // A null stored view is turned into a NullPointerException with this message; the static proxy
    // returns it unchecked.
    return Preconditions.checkNotNull(
        module.provideShoppingDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingSignatureContract.View> create(SettingSignatureModule module) {
    return new SettingSignatureModule_ProvideShoppingDetailsViewFactory(module);
  }

  /** Proxies {@link SettingSignatureModule#provideShoppingDetailsView()}. */
  public static SettingSignatureContract.View proxyProvideShoppingDetailsView(
      SettingSignatureModule instance) {
    return instance.provideShoppingDetailsView();
  }
}
