/*
 * Resolves MyMessageContract.Model for Dagger: get() pulls a MyMessageModel from the injected
 * provider, passes it to MyMessageModule.provideMallModel and returns the result as the contract
 * type. create() builds the factory, and the static proxy calls the module directly.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MyMessageContract;
import com.eltetor.app.mvp.model.MyMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessageModule_ProvideMallModelFactory implements Factory<MyMessageContract.Model> {
  private final MyMessageModule module;

  private final Provider<MyMessageModel> modelProvider;

  public MyMessageModule_ProvideMallModelFactory(
      MyMessageModule module, Provider<MyMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyMessageContract.Model get() {
    // The provider is asked on every call, and a null result from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMessageContract.Model> create(
      MyMessageModule module, Provider<MyMessageModel> modelProvider) {
    return new MyMessageModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyMessageModule#provideMallModel(MyMessageModel)}. */
  public static MyMessageContract.Model proxyProvideMallModel(
      MyMessageModule instance, MyMessageModel model) {
    return instance.provideMallModel(model);
  }
}
