/*
 * Pairs a Provider with a field write: injectMembers takes one presenter from the provider for
 * each activity and stores it through injectMPresenter. injectMPresenter is static, so callers
 * that already hold a presenter can use it without an injector. It is a plain field assignment,
 * which works because mPresenter is protected and this class shares BaseActivity's package.
 */
package com.eltetor.mvp.base;

import com.eltetor.mvp.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseActivity's mPresenter, in the form dagger-compiler generates; subclass injectors and
 * generated components call injectMPresenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        // Provider.get runs here, once for each activity injected, not when the injector is made.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
