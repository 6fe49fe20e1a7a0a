/*
 * Supplies the SearchNewsContract.View stored in a SearchNewsModule, either through a Factory
 * built by create or through the static proxy.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchNewsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchNewsModule_ProvideSearchNewsViewFactory implements Factory<SearchNewsContract.View> {
  /**
   * The factory's only state; get() reads the view through it each time.
   */
  private final SearchNewsModule module;

  public SearchNewsModule_ProvideSearchNewsViewFactory(SearchNewsModule module) {
    this.module = module;
  }

  @Override
  public SearchNewsContract.View get() {
    // Every call returns the same stored reference; a null one throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideSearchNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchNewsContract.View> create(SearchNewsModule module) {
    return new SearchNewsModule_ProvideSearchNewsViewFactory(module);
  }

  /** Proxies {@link SearchNewsModule#provideSearchNewsView()}. */
  public static SearchNewsContract.View proxyProvideSearchNewsView(SearchNewsModule instance) {
    return instance.provideSearchNewsView();
  }
}
