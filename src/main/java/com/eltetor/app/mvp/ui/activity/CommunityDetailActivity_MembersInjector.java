/*
 * Puts a CommunityDetailPresenter into a CommunityDetailActivity by asking a Provider for it and
 * handing the assignment to the base activity's injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.CommunityDetailPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityDetailActivity_MembersInjector implements MembersInjector<CommunityDetailActivity> {
  private final Provider<CommunityDetailPresenter> mPresenterProvider;

  public CommunityDetailActivity_MembersInjector(
      Provider<CommunityDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityDetailActivity> create(
      Provider<CommunityDetailPresenter> mPresenterProvider) {
    return new CommunityDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityDetailActivity instance) {
    // The Provider is asked again on every injectMembers call, so each activity gets whatever
    // instance that Provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
