/*
 * Supplies CommentDetailsActivity with its presenter. Each injectMembers call takes a presenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter. The constructor
 * and create only store the provider.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.CommentDetailsPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailsActivity_MembersInjector implements MembersInjector<CommentDetailsActivity> {
  private final Provider<CommentDetailsPresenter> mPresenterProvider;

  public CommentDetailsActivity_MembersInjector(Provider<CommentDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentDetailsActivity> create(Provider<CommentDetailsPresenter> mPresenterProvider) {
    return new CommentDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDetailsActivity instance) {
    // get() runs on every call; whether it returns a new or a shared presenter depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
