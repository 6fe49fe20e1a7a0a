/*
 * Dagger members injector for SpecialNewsActivity that fills its inherited mPresenter. Each
 * injectMembers call gets one presenter from the provider and assigns it through BaseActivity's
 * injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.SpecialNewsPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialNewsActivity_MembersInjector implements MembersInjector<SpecialNewsActivity> {
  private final Provider<SpecialNewsPresenter> mPresenterProvider;

  public SpecialNewsActivity_MembersInjector(Provider<SpecialNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialNewsActivity> create(
      Provider<SpecialNewsPresenter> mPresenterProvider) {
    return new SpecialNewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialNewsActivity instance) {
    // Whether repeated injections share one presenter depends on the provider's scope, not on this
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
