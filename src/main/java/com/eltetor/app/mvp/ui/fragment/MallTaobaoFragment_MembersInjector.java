/*
 * Dagger members injector for MallTaobaoFragment: it keeps a presenter provider and, on each
 * injectMembers call, fetches a presenter and stores it in the base fragment's presenter field
 * through BaseFragment_MembersInjector.
 */
package com.eltetor.app.mvp.ui.fragment;

import com.eltetor.app.mvp.presenter.MallTaobaoFragmentPresenter;
import com.eltetor.mvp.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallTaobaoFragment_MembersInjector
        implements MembersInjector<MallTaobaoFragment> {
    private final Provider<MallTaobaoFragmentPresenter> mPresenterProvider;

    public MallTaobaoFragment_MembersInjector(
            Provider<MallTaobaoFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MallTaobaoFragment> create(
            Provider<MallTaobaoFragmentPresenter> mPresenterProvider) {
        return new MallTaobaoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MallTaobaoFragment instance) {
        // get() runs per injection, so whether presenters are shared depends on the provider's
        // scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
