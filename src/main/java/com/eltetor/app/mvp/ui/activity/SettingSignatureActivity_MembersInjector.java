/*
 * Supplies SettingSignatureActivity's presenter for Dagger: create wraps a provider, and each
 * injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which sets mPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.SettingSignaturePresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSignatureActivity_MembersInjector implements MembersInjector<SettingSignatureActivity> {
  private final Provider<SettingSignaturePresenter> mPresenterProvider;

  public SettingSignatureActivity_MembersInjector(Provider<SettingSignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingSignatureActivity> create(Provider<SettingSignaturePresenter> mPresenterProvider) {
    return new SettingSignatureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingSignatureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
