/*
 * Hands Dagger the VideoDetailContract.View stored in a VideoDetailModule: get() delegates to
 * provideVideoDetailView and throws if it yields null, while proxyProvideVideoDetailView calls the
 * same method with no check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoDetailModule_ProvideVideoDetailViewFactory
    implements Factory<VideoDetailContract.View> {
  private final VideoDetailModule module;

  public VideoDetailModule_ProvideVideoDetailViewFactory(VideoDetailModule module) {
    this.module = module;
  }

  @Override
  public VideoDetailContract.View get() {
    // A module built with a null view makes this call throw a NullPointerException rather than
    // inject null.
    return Preconditions.checkNotNull(
        module.provideVideoDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoDetailContract.View> create(VideoDetailModule module) {
    return new VideoDetailModule_ProvideVideoDetailViewFactory(module);
  }

  /** Proxies {@code @Provides} methods. */
  public static VideoDetailContract.View proxyProvideVideoDetailView(VideoDetailModule instance) {
    return instance.provideVideoDetailView();
  }
}
