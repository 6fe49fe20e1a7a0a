/*
 * Dagger members injector for TabVideoFragment: injectMembers takes a TabVideoPresenter from the
 * provider on each call and passes it to the base fragment's presenter-field injector, while
 * create wraps a provider in a new injector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.TabVideoPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabVideoFragment_MembersInjector implements MembersInjector<TabVideoFragment> {
    private final Provider<TabVideoPresenter> mPresenterProvider;

    public TabVideoFragment_MembersInjector(Provider<TabVideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabVideoFragment> create(Provider<TabVideoPresenter> mPresenterProvider) {
        return new TabVideoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabVideoFragment instance) {
        // The provider is asked once per injection; whether that yields a fresh presenter depends
        // on its scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
