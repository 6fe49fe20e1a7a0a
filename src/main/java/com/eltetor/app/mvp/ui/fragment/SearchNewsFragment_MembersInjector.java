/*
 * Injects SearchNewsFragment's presenter: each injectMembers call takes one SearchNewsPresenter
 * from the wrapped Provider and sets it through BaseFragment_MembersInjector.injectMPresenter,
 * filling the mPresenter field that startSearch and onLoadMoreRequested use. The static create
 * method only wraps the provider.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.SearchNewsPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchNewsFragment_MembersInjector implements MembersInjector<SearchNewsFragment> {
  private final Provider<SearchNewsPresenter> mPresenterProvider;

  public SearchNewsFragment_MembersInjector(Provider<SearchNewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchNewsFragment> create(
      Provider<SearchNewsPresenter> mPresenterProvider) {
    return new SearchNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchNewsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
