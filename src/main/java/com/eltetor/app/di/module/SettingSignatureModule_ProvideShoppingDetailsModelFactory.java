/*
 * Supplies SettingSignatureContract.Model by taking a SettingSignatureModel from the provider. It
 * passes that model through the module's provideShoppingDetailsModel, which returns it as the
 * interface type. The module and provider are fixed at construction and queried again on every
 * get(); nothing is cached here.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SettingSignatureContract;
import com.eltetor.app.mvp.model.SettingSignatureModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingSignatureModule_ProvideShoppingDetailsModelFactory implements Factory<SettingSignatureContract.Model> {
  private final SettingSignatureModule module;

  private final Provider<SettingSignatureModel> modelProvider;

  public SettingSignatureModule_ProvideShoppingDetailsModelFactory(
      SettingSignatureModule module,
      Provider<SettingSignatureModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingSignatureContract.Model get() {
    // The provider is called first; a null from the module then throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideShoppingDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingSignatureContract.Model> create(
      SettingSignatureModule module,
      Provider<SettingSignatureModel> modelProvider) {
    return new SettingSignatureModule_ProvideShoppingDetailsModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link SettingSignatureModule#provideShoppingDetailsModel(SettingSignatureModel)}.
   */
  public static SettingSignatureContract.Model proxyProvideShoppingDetailsModel(
      SettingSignatureModule instance, SettingSignatureModel model) {
    // Direct call with the caller's model; skips the provider and the null check.
    return instance.provideShoppingDetailsModel(model);
  }
}
