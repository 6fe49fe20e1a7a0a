/*
 * Supplies AcknowledgementOfOrderActivity with its presenter. create wraps a Dagger Provider, and
 * injectMembers takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter for the activity.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.AcknowledgementOfOrderPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgementOfOrderActivity_MembersInjector
        implements MembersInjector<AcknowledgementOfOrderActivity> {
    private final Provider<AcknowledgementOfOrderPresenter> mPresenterProvider;

    public AcknowledgementOfOrderActivity_MembersInjector(
            Provider<AcknowledgementOfOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AcknowledgementOfOrderActivity> create(
            Provider<AcknowledgementOfOrderPresenter> mPresenterProvider) {
        return new AcknowledgementOfOrderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AcknowledgementOfOrderActivity instance) {
        // get() is called once for each injection, so whether instances are shared depends on how
        // the provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
