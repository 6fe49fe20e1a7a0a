/*
 * Supplies the VideoCollectContract.View held by a VideoCollectModule to Dagger: get() calls the
 * module's provideVideoCollectView on every request and fails on null, while the static proxy
 * calls the same method without that check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCollectModule_ProvideVideoCollectViewFactory
    implements Factory<VideoCollectContract.View> {
  private final VideoCollectModule module;

  public VideoCollectModule_ProvideVideoCollectViewFactory(VideoCollectModule module) {
    this.module = module;
  }

  @Override
  public VideoCollectContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // hands back null.
    return Preconditions.checkNotNull(
        module.provideVideoCollectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCollectContract.View> create(VideoCollectModule module) {
    return new VideoCollectModule_ProvideVideoCollectViewFactory(module);
  }

  /** Proxies {@code @Provides} methods. */
  public static VideoCollectContract.View proxyProvideVideoCollectView(VideoCollectModule instance) {
    return instance.provideVideoCollectView();
  }
}
