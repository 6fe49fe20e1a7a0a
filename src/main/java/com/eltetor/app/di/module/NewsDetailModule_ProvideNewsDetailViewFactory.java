/*
 * Hands Dagger the NewsDetailContract.View held by a NewsDetailModule, reading it through
 * provideNewsDetailView() on every get(). create() constructs the factory around the module.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsDetailModule_ProvideNewsDetailViewFactory implements Factory<NewsDetailContract.View> {
  private final NewsDetailModule module;

  public NewsDetailModule_ProvideNewsDetailViewFactory(NewsDetailModule module) {
    this.module = module;
  }

  @Override
  public NewsDetailContract.View get() {
    // A null view from the module is turned into a NullPointerException with the message below
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideNewsDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailContract.View> create(NewsDetailModule module) {
    return new NewsDetailModule_ProvideNewsDetailViewFactory(module);
  }

  /** Proxies {@link NewsDetailModule#provideNewsDetailView()}. */
  public static NewsDetailContract.View proxyProvideNewsDetailView(NewsDetailModule instance) {
    return instance.provideNewsDetailView();
  }
}
