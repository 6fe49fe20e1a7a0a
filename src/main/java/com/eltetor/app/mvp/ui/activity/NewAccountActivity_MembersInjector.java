/*
 * Dagger members injector for NewAccountActivity: injectMembers takes a presenter from the
 * provider and hands it to BaseActivity's injection helper to set mPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.NewAccountPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAccountActivity_MembersInjector implements MembersInjector<NewAccountActivity> {
  private final Provider<NewAccountPresenter> mPresenterProvider;

  public NewAccountActivity_MembersInjector(Provider<NewAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewAccountActivity> create(
      Provider<NewAccountPresenter> mPresenterProvider) {
    return new NewAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewAccountActivity instance) {
    // Calls get() on each injection; whether that returns a new presenter depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
