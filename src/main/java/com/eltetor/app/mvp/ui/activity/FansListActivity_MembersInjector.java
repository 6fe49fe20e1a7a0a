/*
 * Injects the presenter for the fans list: injectMembers takes one presenter from the held
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which assigns it to the
 * activity before the screen uses mPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.FansListPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansListActivity_MembersInjector implements MembersInjector<FansListActivity> {
  private final Provider<FansListPresenter> mPresenterProvider;

  public FansListActivity_MembersInjector(Provider<FansListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansListActivity> create(
      Provider<FansListPresenter> mPresenterProvider) {
    return new FansListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
