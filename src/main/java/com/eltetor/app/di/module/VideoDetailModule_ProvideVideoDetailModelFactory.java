/*
 * Supplies VideoDetailContract.Model for Dagger by taking a VideoDetailModel from modelProvider
 * and passing it through the module's provideVideoDetailModel. get() asks the provider again on
 * each call and rejects a null result. create builds the factory from the same two inputs, and the
 * static proxy calls the module method with a model the caller supplies and no null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoDetailContract;
import com.eltetor.app.mvp.model.VideoDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDetailModule_ProvideVideoDetailModelFactory
    implements Factory<VideoDetailContract.Model> {
  private final VideoDetailModule module;

  private final Provider<VideoDetailModel> modelProvider;

  public VideoDetailModule_ProvideVideoDetailModelFactory(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoDetailContract.Model get() {
    // modelProvider.get() runs before the module method is entered, so the model is fully built
    // first.
    return Preconditions.checkNotNull(
        module.provideVideoDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDetailContract.Model> create(
      VideoDetailModule module, Provider<VideoDetailModel> modelProvider) {
    return new VideoDetailModule_ProvideVideoDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@code @Provides} methods. */
  public static VideoDetailContract.Model proxyProvideVideoDetailModel(
      VideoDetailModule instance, VideoDetailModel model) {
    return instance.provideVideoDetailModel(model);
  }
}
