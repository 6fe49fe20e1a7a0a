/*
 * Exposes the view stored in a SecondCommentModule, either as a Factory built by create or via a
 * static proxy that calls the module directly.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SecondCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondCommentModule_ProvideSecondCommentViewFactory implements Factory<SecondCommentContract.View> {
  /**
   * Sole dependency; read on every get().
   */
  private final SecondCommentModule module;

  public SecondCommentModule_ProvideSecondCommentViewFactory(SecondCommentModule module) {
    this.module = module;
  }

  @Override
  public SecondCommentContract.View get() {
    // Always the same stored reference; if it is null, NullPointerException is thrown with this
    // message instead.
    return Preconditions.checkNotNull(
        module.provideSecondCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecondCommentContract.View> create(SecondCommentModule module) {
    return new SecondCommentModule_ProvideSecondCommentViewFactory(module);
  }

  /** Proxies {@link SecondCommentModule#provideSecondCommentView()}. */
  public static SecondCommentContract.View proxyProvideSecondCommentView(SecondCommentModule instance) {
    return instance.provideSecondCommentView();
  }
}
