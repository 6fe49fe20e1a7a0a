/*
 * Fills RecommendNewsFragment's presenter for dependency injection: create wraps a presenter
 * provider, and each injectMembers call takes a presenter from it with get() and hands it to the
 * base fragment's injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.RecommendNewsPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendNewsFragment_MembersInjector
    implements MembersInjector<RecommendNewsFragment> {
  private final Provider<RecommendNewsPresenter> mPresenterProvider;

  public RecommendNewsFragment_MembersInjector(
      Provider<RecommendNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendNewsFragment> create(
      Provider<RecommendNewsPresenter> mPresenterProvider) {
    return new RecommendNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendNewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
