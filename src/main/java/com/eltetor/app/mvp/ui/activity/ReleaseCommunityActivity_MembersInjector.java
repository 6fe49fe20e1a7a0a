/*
 * Supplies the activity's presenter: given a provider, injectMembers takes one presenter from it
 * for each call and stores it on the activity through the base activity's injector.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.ReleaseCommunityPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseCommunityActivity_MembersInjector
    implements MembersInjector<ReleaseCommunityActivity> {
  private final Provider<ReleaseCommunityPresenter> mPresenterProvider;

  public ReleaseCommunityActivity_MembersInjector(
      Provider<ReleaseCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseCommunityActivity> create(
      Provider<ReleaseCommunityPresenter> mPresenterProvider) {
    return new ReleaseCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseCommunityActivity instance) {
    // The provider is asked again on every call; whether it returns a new or a shared presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
