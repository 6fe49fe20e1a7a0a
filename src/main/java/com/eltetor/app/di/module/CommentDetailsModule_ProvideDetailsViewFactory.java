/*
 * Dagger factory that yields the view stored in a CommentDetailsModule, asking the module on each
 * get rather than holding the view itself.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommentDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentDetailsModule_ProvideDetailsViewFactory
    implements Factory<CommentDetailsContract.View> {
  private final CommentDetailsModule module;

  public CommentDetailsModule_ProvideDetailsViewFactory(CommentDetailsModule module) {
    this.module = module;
  }

  @Override
  public CommentDetailsContract.View get() {
    // Throws NullPointerException when the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentDetailsContract.View> create(CommentDetailsModule module) {
    return new CommentDetailsModule_ProvideDetailsViewFactory(module);
  }

  /** Proxies {@link CommentDetailsModule#provideDetailsView()}. */
  public static CommentDetailsContract.View proxyProvideDetailsView(
      CommentDetailsModule instance) {
    // Same as get, minus the null check.
    return instance.provideDetailsView();
  }
}
