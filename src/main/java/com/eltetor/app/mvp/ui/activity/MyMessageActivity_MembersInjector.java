/*
 * Gives a MyMessageActivity its presenter. The injector keeps a provider, and each injectMembers
 * call takes a presenter from it and stores it through the shared base-activity injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.MyMessagePresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMessageActivity_MembersInjector implements MembersInjector<MyMessageActivity> {
  private final Provider<MyMessagePresenter> mPresenterProvider;

  public MyMessageActivity_MembersInjector(Provider<MyMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMessageActivity> create(
      Provider<MyMessagePresenter> mPresenterProvider) {
    return new MyMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // The presenter is requested from the provider only when injection happens.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
