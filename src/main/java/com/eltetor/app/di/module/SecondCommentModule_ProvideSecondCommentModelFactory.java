/*
 * Supplies SecondCommentContract.Model by fetching a SecondCommentModel from the provider and
 * passing it through the module's provideSecondCommentModel. Both collaborators are final and set
 * once. Each get() queries them afresh and caches nothing.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.app.mvp.model.SecondCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondCommentModule_ProvideSecondCommentModelFactory implements Factory<SecondCommentContract.Model> {
  private final SecondCommentModule module;

  /**
   * Whether repeated get() calls share one model depends entirely on this provider.
   */
  private final Provider<SecondCommentModel> modelProvider;

  public SecondCommentModule_ProvideSecondCommentModelFactory(
      SecondCommentModule module, Provider<SecondCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecondCommentContract.Model get() {
    // The module returns its argument, so a null model from the provider throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSecondCommentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecondCommentContract.Model> create(
      SecondCommentModule module, Provider<SecondCommentModel> modelProvider) {
    return new SecondCommentModule_ProvideSecondCommentModelFactory(module, modelProvider);
  }

  /** Proxies {@link SecondCommentModule#provideSecondCommentModel(SecondCommentModel)}. */
  public static SecondCommentContract.Model proxyProvideSecondCommentModel(
      SecondCommentModule instance, SecondCommentModel model) {
    // No null check on this path.
    return instance.provideSecondCommentModel(model);
  }
}
