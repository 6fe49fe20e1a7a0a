package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.CommunityVideoDetailPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives each CommunityVideoDetailActivity its CommunityVideoDetailPresenter, taken from a
 * Provider, through the base activity's field injector.
 */
public final class CommunityVideoDetailActivity_MembersInjector implements MembersInjector<CommunityVideoDetailActivity> {
  private final Provider<CommunityVideoDetailPresenter> mPresenterProvider;

  public CommunityVideoDetailActivity_MembersInjector(
      Provider<CommunityVideoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityVideoDetailActivity> create(
      Provider<CommunityVideoDetailPresenter> mPresenterProvider) {
    return new CommunityVideoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityVideoDetailActivity instance) {
    // A fresh get() runs on every injection, so the activity holds whatever instance the Provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
