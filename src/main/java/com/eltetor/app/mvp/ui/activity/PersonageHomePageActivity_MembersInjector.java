/*
 * Supplies the activity with its presenter. create wraps a Provider, and each injectMembers call
 * takes one presenter from it and passes it, together with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.PersonageHomePagePresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonageHomePageActivity_MembersInjector implements MembersInjector<PersonageHomePageActivity> {
  private final Provider<PersonageHomePagePresenter> mPresenterProvider;

  public PersonageHomePageActivity_MembersInjector(Provider<PersonageHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonageHomePageActivity> create(Provider<PersonageHomePagePresenter> mPresenterProvider) {
    return new PersonageHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonageHomePageActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on the Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
