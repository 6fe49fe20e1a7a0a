/*
 * Fills the activity's presenter. injectMembers takes a value from the provider on each call and
 * passes it to BaseActivity_MembersInjector.injectMPresenter, which sets mPresenter. create is a
 * static factory equivalent to the constructor.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.NewOrderManagementPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderManagementActivity_MembersInjector implements MembersInjector<NewOrderManagementActivity> {
  private final Provider<NewOrderManagementPresenter> mPresenterProvider;

  public NewOrderManagementActivity_MembersInjector(Provider<NewOrderManagementPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrderManagementActivity> create(Provider<NewOrderManagementPresenter> mPresenterProvider) {  
      return new NewOrderManagementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrderManagementActivity instance) {  
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
