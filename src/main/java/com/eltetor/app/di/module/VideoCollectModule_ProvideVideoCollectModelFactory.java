/*
 * Dagger Factory for VideoCollectContract.Model: each get() pulls a VideoCollectModel from
 * modelProvider and passes it to VideoCollectModule.provideVideoCollectModel, which returns it
 * unchanged. A null result throws NullPointerException. create() builds the factory from both
 * arguments, and proxyProvideVideoCollectModel calls the module method directly, skipping that
 * check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoCollectContract;
import com.eltetor.app.mvp.model.VideoCollectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCollectModule_ProvideVideoCollectModelFactory
    implements Factory<VideoCollectContract.Model> {
  private final VideoCollectModule module;

  private final Provider<VideoCollectModel> modelProvider;

  public VideoCollectModule_ProvideVideoCollectModelFactory(
      VideoCollectModule module, Provider<VideoCollectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoCollectContract.Model get() {
    // modelProvider is asked again on each call, and this class stores no instance. Any sharing of
    // one VideoCollectModel across calls is therefore up to that provider.
    return Preconditions.checkNotNull(
        module.provideVideoCollectModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCollectContract.Model> create(
      VideoCollectModule module, Provider<VideoCollectModel> modelProvider) {
    return new VideoCollectModule_ProvideVideoCollectModelFactory(module, modelProvider);
  }

  /** Proxies {@link VideoCollectModule#provideVideoCollectModel(VideoCollectModel)}. */
  public static VideoCollectContract.Model proxyProvideVideoCollectModel(
      VideoCollectModule instance, VideoCollectModel model) {
    return instance.provideVideoCollectModel(model);
  }
}
