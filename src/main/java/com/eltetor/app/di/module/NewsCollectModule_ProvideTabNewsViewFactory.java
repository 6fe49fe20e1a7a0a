/*
 * Returns the NewsCollectContract.View kept in a NewsCollectModule by calling provideTabNewsView()
 * each time Dagger invokes get(). create() wraps the module for that use.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsCollectModule_ProvideTabNewsViewFactory implements Factory<NewsCollectContract.View> {
  private final NewsCollectModule module;

  public NewsCollectModule_ProvideTabNewsViewFactory(NewsCollectModule module) {
    this.module = module;
  }

  @Override
  public NewsCollectContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideTabNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsCollectContract.View> create(NewsCollectModule module) {
    return new NewsCollectModule_ProvideTabNewsViewFactory(module);
  }

  /** Proxies {@link NewsCollectModule#provideTabNewsView()}. */
  public static NewsCollectContract.View proxyProvideTabNewsView(NewsCollectModule instance) {
    return instance.provideTabNewsView();
  }
}
