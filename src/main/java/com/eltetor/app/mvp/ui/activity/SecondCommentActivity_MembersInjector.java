/*
 * Dagger members injector for SecondCommentActivity: injectMembers takes a presenter from the
 * provider and hands it to the base activity injector, which sets the activity's mPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.SecondCommentPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondCommentActivity_MembersInjector
    implements MembersInjector<SecondCommentActivity> {
  private final Provider<SecondCommentPresenter> mPresenterProvider;

  public SecondCommentActivity_MembersInjector(
      Provider<SecondCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondCommentActivity> create(
      Provider<SecondCommentPresenter> mPresenterProvider) {
    return new SecondCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondCommentActivity instance) {
    // The provider is asked again on every call, so whether instances are shared depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
