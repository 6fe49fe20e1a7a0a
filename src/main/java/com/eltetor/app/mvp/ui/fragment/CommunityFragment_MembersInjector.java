/*
 * Puts a presenter into a CommunityFragment for Dagger. Each injectMembers call takes one
 * presenter from the held Provider and stores it in mPresenter through the shared BaseFragment
 * injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.CommunityPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {
  private final Provider<CommunityPresenter> mPresenterProvider;

  public CommunityFragment_MembersInjector(Provider<CommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityFragment> create(
      Provider<CommunityPresenter> mPresenterProvider) {
    return new CommunityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    // A fresh get() on each call means the provider's scope decides whether fragments share one
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
