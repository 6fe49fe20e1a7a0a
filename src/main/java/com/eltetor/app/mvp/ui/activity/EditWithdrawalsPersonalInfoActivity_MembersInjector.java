/*
 * Injects the activity's presenter: it holds a presenter provider, and injectMembers fetches one
 * presenter and hands it to BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.EditWithdrawalsPersonalInfoPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditWithdrawalsPersonalInfoActivity_MembersInjector implements MembersInjector<EditWithdrawalsPersonalInfoActivity> {
  private final Provider<EditWithdrawalsPersonalInfoPresenter> mPresenterProvider;

  public EditWithdrawalsPersonalInfoActivity_MembersInjector(
      Provider<EditWithdrawalsPersonalInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditWithdrawalsPersonalInfoActivity> create(
      Provider<EditWithdrawalsPersonalInfoPresenter> mPresenterProvider) {
    return new EditWithdrawalsPersonalInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditWithdrawalsPersonalInfoActivity instance) {
    // get() is called on every injection, so whether each activity receives a new presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
