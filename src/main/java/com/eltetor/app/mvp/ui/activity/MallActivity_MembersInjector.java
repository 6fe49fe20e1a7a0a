/*
 * Gives a MallActivity its presenter. The constructor or create keeps a provider, and each
 * injectMembers call takes one presenter from it and stores it through the shared base-activity
 * injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.MallPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallActivity_MembersInjector implements MembersInjector<MallActivity> {
  private final Provider<MallPresenter> mPresenterProvider;

  public MallActivity_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallActivity> create(Provider<MallPresenter> mPresenterProvider) {
    return new MallActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallActivity instance) {
    // The presenter is requested from the provider only when injection runs, not when the injector
    // is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
