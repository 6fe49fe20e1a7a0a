/*
 * Gives Dagger the VideoContract.View held by a VideoModule: get() returns provideTabVideoView's
 * result after a null check, and the static proxy returns it unchecked.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModule_ProvideTabVideoViewFactory implements Factory<VideoContract.View> {
  private final VideoModule module;

  public VideoModule_ProvideTabVideoViewFactory(VideoModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.View get() {
    // Throws a NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideTabVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContract.View> create(VideoModule module) {
    return new VideoModule_ProvideTabVideoViewFactory(module);
  }

  /** Proxies {@code @Provides} methods. */
  public static VideoContract.View proxyProvideTabVideoView(VideoModule instance) {
    return instance.provideTabVideoView();
  }
}
