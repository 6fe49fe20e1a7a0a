/*
 * Injects a TabNewsFragment's presenter: each injectMembers call takes a value from the provider
 * and stores it through the base fragment's injector. Whether that value is a new or shared
 * presenter depends on the provider, not on this class.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.TabNewsPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNewsFragment_MembersInjector implements MembersInjector<TabNewsFragment> {
  private final Provider<TabNewsPresenter> mPresenterProvider;

  public TabNewsFragment_MembersInjector(Provider<TabNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabNewsFragment> create(
      Provider<TabNewsPresenter> mPresenterProvider) {
    return new TabNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabNewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
