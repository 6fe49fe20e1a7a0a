/*
 * Gives a SpecialVideoActivity its presenter. The provider is stored at construction, and
 * injectMembers takes one presenter from it and assigns it through the base activity's injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.SpecialVideoPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialVideoActivity_MembersInjector implements MembersInjector<SpecialVideoActivity> {
  private final Provider<SpecialVideoPresenter> mPresenterProvider;

  public SpecialVideoActivity_MembersInjector(Provider<SpecialVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialVideoActivity> create(
      Provider<SpecialVideoPresenter> mPresenterProvider) {
    return new SpecialVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialVideoActivity instance) {
    // Each call asks the provider again, so whether the same presenter comes back depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
