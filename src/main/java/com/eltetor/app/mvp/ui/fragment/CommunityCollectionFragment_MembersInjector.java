/*
 * Puts a presenter into a CommunityCollectionFragment for Dagger. It holds a Provider and, on each
 * injectMembers call, takes a presenter from it and stores it through the shared BaseFragment
 * injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.CommunityCollectionPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityCollectionFragment_MembersInjector implements MembersInjector<CommunityCollectionFragment> {
  private final Provider<CommunityCollectionPresenter> mPresenterProvider;

  public CommunityCollectionFragment_MembersInjector(
      Provider<CommunityCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityCollectionFragment> create(
      Provider<CommunityCollectionPresenter> mPresenterProvider) {
    return new CommunityCollectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityCollectionFragment instance) {
    // get() is called once per injection, so whether fragments share one presenter depends on the
    // scope of the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
