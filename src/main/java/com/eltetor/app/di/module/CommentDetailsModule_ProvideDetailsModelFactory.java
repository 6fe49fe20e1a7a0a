/*
 * Dagger factory for the comment-details Model. It holds the module and a provider of
 * CommentDetailsModel; each get pulls a model from that provider and routes it through
 * provideDetailsModel, which returns it unchanged under the interface.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommentDetailsContract;
import com.eltetor.app.mvp.model.CommentDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentDetailsModule_ProvideDetailsModelFactory
    implements Factory<CommentDetailsContract.Model> {
  private final CommentDetailsModule module;

  private final Provider<CommentDetailsModel> modelProvider;

  public CommentDetailsModule_ProvideDetailsModelFactory(
      CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentDetailsContract.Model get() {
    // NullPointerException with the message below is thrown if the module returns null, as the
    // binding is not Nullable.
    return Preconditions.checkNotNull(
        module.provideDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by a component to wire the factory; it only stores its arguments.
   */
  public static Factory<CommentDetailsContract.Model> create(
      CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
    return new CommentDetailsModule_ProvideDetailsModelFactory(module, modelProvider);
  }

  /** Proxies {@link CommentDetailsModule#provideDetailsModel(CommentDetailsModel)}. */
  public static CommentDetailsContract.Model proxyProvideDetailsModel(
      CommentDetailsModule instance, CommentDetailsModel model) {
    // Direct module call without get's null check.
    return instance.provideDetailsModel(model);
  }
}
