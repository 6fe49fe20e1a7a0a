/*
 * Dagger members injector for the read-record screen. On each injectMembers it takes a presenter
 * from the provider and passes it to the base activity injector, which sets mPresenter.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.ReadRecordPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadRecordActivity_MembersInjector implements MembersInjector<ReadRecordActivity> {
  private final Provider<ReadRecordPresenter> mPresenterProvider;

  public ReadRecordActivity_MembersInjector(Provider<ReadRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReadRecordActivity> create(
      Provider<ReadRecordPresenter> mPresenterProvider) {
    return new ReadRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReadRecordActivity instance) {
    // get() is called once per injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
