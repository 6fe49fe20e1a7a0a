/*
 * Hands AddressAdministrationActivity its presenter during injection: the provider given to the
 * constructor or to create is kept, and each injectMembers call takes one presenter from it.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.AddressAdministrationPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAdministrationActivity_MembersInjector implements MembersInjector<AddressAdministrationActivity> {
  private final Provider<AddressAdministrationPresenter> mPresenterProvider;

  public AddressAdministrationActivity_MembersInjector(
      Provider<AddressAdministrationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressAdministrationActivity> create(
      Provider<AddressAdministrationPresenter> mPresenterProvider) {
    return new AddressAdministrationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressAdministrationActivity instance) {
    // The presenter is stored through BaseActivity_MembersInjector.injectMPresenter, the
    // base-class route behind mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
