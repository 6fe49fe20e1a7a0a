/*
 * Supplies VideoContract.Model by taking a VideoModel from modelProvider and returning whatever
 * VideoModule.provideTabVideoModel gives back. get() fetches from the provider on every call and
 * throws on a null result. create wraps the two dependencies, and proxyProvideTabVideoModel
 * invokes the module method directly with a given model, skipping the null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoContract;
import com.eltetor.app.mvp.model.VideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideTabVideoModelFactory implements Factory<VideoContract.Model> {
  private final VideoModule module;

  private final Provider<VideoModel> modelProvider;

  public VideoModule_ProvideTabVideoModelFactory(
      VideoModule module, Provider<VideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideTabVideoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContract.Model> create(
      VideoModule module, Provider<VideoModel> modelProvider) {
    return new VideoModule_ProvideTabVideoModelFactory(module, modelProvider);
  }

  /** Proxies {@code @Provides} methods. */
  public static VideoContract.Model proxyProvideTabVideoModel(
      VideoModule instance, VideoModel model) {
    return instance.provideTabVideoModel(model);
  }
}
