/*
 * Holds the provider of the presenter type; injectMembers takes one presenter from it for each
 * fragment and writes it through the static injectMPresenter. Callers that already hold a
 * presenter can call injectMPresenter directly. The write is a plain field assignment, which works
 * because mPresenter is protected and this class shares BaseFragment's package.
 */
package com.eltetor.mvp.base;

import com.eltetor.mvp.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's mPresenter, in the form dagger-compiler generates; subclass injectors and
 * generated components call injectMPresenter.
 */
public final class BaseFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        // Provider.get runs here, once for each fragment injected, not when the injector is made.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
