/*
 * Dagger members injector for TabMyFragment. It holds a presenter provider, and on each
 * injectMembers call it gets a presenter from the provider and hands it to the base fragment
 * injector, which sets mPresenter.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.TabMyFragmentPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMyFragment_MembersInjector implements MembersInjector<TabMyFragment> {
  private final Provider<TabMyFragmentPresenter> mPresenterProvider;

  public TabMyFragment_MembersInjector(Provider<TabMyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMyFragment> create(
      Provider<TabMyFragmentPresenter> mPresenterProvider) {
    return new TabMyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMyFragment instance) {
    // Calls get() once per injection; whether that returns a new instance depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
