/*
 * Supplies the presenter to a SearchVideoFragment. Each injectMembers call takes a value from the
 * provider and stores it through BaseFragment_MembersInjector, filling the mPresenter field that
 * the fragment uses for sendRequest and loadMore.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.SearchVideoPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector implements MembersInjector<SearchVideoFragment> {
  private final Provider<SearchVideoPresenter> mPresenterProvider;

  public SearchVideoFragment_MembersInjector(Provider<SearchVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchVideoFragment> create(
      Provider<SearchVideoPresenter> mPresenterProvider) {
    return new SearchVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
