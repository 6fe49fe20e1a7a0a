/*
 * Dagger members injector for NewsCollectFragment: each injectMembers call takes a presenter from
 * the stored provider and sets it on the base fragment's presenter field.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.NewsCollectPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsCollectFragment_MembersInjector
        implements MembersInjector<NewsCollectFragment> {
    private final Provider<NewsCollectPresenter> mPresenterProvider;

    public NewsCollectFragment_MembersInjector(
            Provider<NewsCollectPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsCollectFragment> create(
            Provider<NewsCollectPresenter> mPresenterProvider) {
        return new NewsCollectFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsCollectFragment instance) {
        // A presenter is fetched on every call, so injecting twice may give different instances
        // unless the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
