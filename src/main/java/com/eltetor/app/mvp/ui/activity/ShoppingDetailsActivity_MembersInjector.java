/*
 * Dagger members injector for ShoppingDetailsActivity that fills its inherited mPresenter. It
 * calls the provider's get() once for each injectMembers call and delegates the assignment to
 * BaseActivity's injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.ShoppingDetailsPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingDetailsActivity_MembersInjector implements MembersInjector<ShoppingDetailsActivity> {
  private final Provider<ShoppingDetailsPresenter> mPresenterProvider;

  public ShoppingDetailsActivity_MembersInjector(
      Provider<ShoppingDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingDetailsActivity> create(
      Provider<ShoppingDetailsPresenter> mPresenterProvider) {
    return new ShoppingDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingDetailsActivity instance) {
    // Whether each call yields a new or a shared presenter depends on how the provider is scoped,
    // not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
