/*
 * Makes the view stored in a SearchVideoModule available as a Factory or through a static proxy.
 * Every call returns the same reference the module was built with.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchVideoModule_ProvideSearchVideoViewFactory implements Factory<SearchVideoContract.View> {
  private final SearchVideoModule module;

  public SearchVideoModule_ProvideSearchVideoViewFactory(SearchVideoModule module) {
    this.module = module;
  }

  @Override
  public SearchVideoContract.View get() {
    // A null stored view is rejected here with NullPointerException, whereas the static proxy
    // below would return it.
    return Preconditions.checkNotNull(
        module.provideSearchVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchVideoContract.View> create(SearchVideoModule module) {
    return new SearchVideoModule_ProvideSearchVideoViewFactory(module);
  }

  /** Proxies {@link SearchVideoModule#provideSearchVideoView()}. */
  public static SearchVideoContract.View proxyProvideSearchVideoView(SearchVideoModule instance) {
    return instance.provideSearchVideoView();
  }
}
