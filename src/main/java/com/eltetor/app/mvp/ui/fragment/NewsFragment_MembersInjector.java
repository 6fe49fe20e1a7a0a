/*
 * Dagger members injector for NewsFragment: each injectMembers call takes a NewsPresenter from the
 * stored provider and assigns it through BaseFragment_MembersInjector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.NewsPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector
        implements MembersInjector<NewsFragment> {
    private final Provider<NewsPresenter> mPresenterProvider;

    public NewsFragment_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsFragment> create(
            Provider<NewsPresenter> mPresenterProvider) {
        return new NewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
