/*
 * Gives a MallShoppingCartActivity its presenter. The injector keeps a provider and, on each
 * injectMembers call, takes a presenter from it and stores it through the shared base-activity
 * injector, which fills the mPresenter that the cart screen uses.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.MallShoppingCartPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallShoppingCartActivity_MembersInjector implements MembersInjector<MallShoppingCartActivity> {
  private final Provider<MallShoppingCartPresenter> mPresenterProvider;

  public MallShoppingCartActivity_MembersInjector(
      Provider<MallShoppingCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallShoppingCartActivity> create(
      Provider<MallShoppingCartPresenter> mPresenterProvider) {
    return new MallShoppingCartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallShoppingCartActivity instance) {
    // The presenter is requested from the provider only at injection time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
