/*
 * Dagger member injector for MallFragment: each injectMembers call takes one presenter from the
 * held Provider and stores it in the fragment's mPresenter through the shared BaseFragment
 * injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.MallFragmentPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
  private final Provider<MallFragmentPresenter> mPresenterProvider;

  public MallFragment_MembersInjector(Provider<MallFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds an injector around the given provider without calling the
   * constructor directly.
   */
  public static MembersInjector<MallFragment> create(
      Provider<MallFragmentPresenter> mPresenterProvider) {
    return new MallFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
