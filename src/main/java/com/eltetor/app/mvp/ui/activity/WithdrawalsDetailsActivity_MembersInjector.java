/*
 * Supplies the presenter to a WithdrawalsDetailsActivity. The Provider is stored when the injector
 * is built through create or the constructor. Each injectMembers call takes one presenter from it
 * and passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.WithdrawalsDetailsPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailsActivity_MembersInjector implements MembersInjector<WithdrawalsDetailsActivity> {
  private final Provider<WithdrawalsDetailsPresenter> mPresenterProvider;

  public WithdrawalsDetailsActivity_MembersInjector(
      Provider<WithdrawalsDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalsDetailsActivity> create(
      Provider<WithdrawalsDetailsPresenter> mPresenterProvider) {
    return new WithdrawalsDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalsDetailsActivity instance) {
    // A presenter is requested on every call; whether calls share one instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
