/*
 * Supplies RedPacketWithdrawalsActivity's presenter. injectMembers takes a value from the provider
 * on each call and hands it to the BaseActivity injector, which sets mPresenter. The constructor
 * and create only keep the provider for those later calls.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.RedPacketWithdrawalsPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketWithdrawalsActivity_MembersInjector implements MembersInjector<RedPacketWithdrawalsActivity> {
  private final Provider<RedPacketWithdrawalsPresenter> mPresenterProvider;

  public RedPacketWithdrawalsActivity_MembersInjector(
      Provider<RedPacketWithdrawalsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketWithdrawalsActivity> create(
      Provider<RedPacketWithdrawalsPresenter> mPresenterProvider) {
    return new RedPacketWithdrawalsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketWithdrawalsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
