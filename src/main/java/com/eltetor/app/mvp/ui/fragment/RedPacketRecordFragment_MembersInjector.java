/*
 * Supplies RedPacketRecordFragment with its presenter: create wraps a Provider, and each
 * injectMembers call takes one presenter from it and stores it through
 * BaseFragment_MembersInjector.injectMPresenter, filling the mPresenter field that onRefresh and
 * onLoadMoreRequested call.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.RedPacketRecordFragmentPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketRecordFragment_MembersInjector implements MembersInjector<RedPacketRecordFragment> {
  private final Provider<RedPacketRecordFragmentPresenter> mPresenterProvider;

  public RedPacketRecordFragment_MembersInjector(
      Provider<RedPacketRecordFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketRecordFragment> create(
      Provider<RedPacketRecordFragmentPresenter> mPresenterProvider) {
    return new RedPacketRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketRecordFragment instance) {
    // One get() per injection; whether that yields a new presenter depends on the provider's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
