/*
 * Injects the activity's presenter for Dagger. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from that provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the base class field.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.RedPacketManagementPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketManagementActivity_MembersInjector implements MembersInjector<RedPacketManagementActivity> {
  private final Provider<RedPacketManagementPresenter> mPresenterProvider;

  public RedPacketManagementActivity_MembersInjector(
      Provider<RedPacketManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketManagementActivity> create(
      Provider<RedPacketManagementPresenter> mPresenterProvider) {
    return new RedPacketManagementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketManagementActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
