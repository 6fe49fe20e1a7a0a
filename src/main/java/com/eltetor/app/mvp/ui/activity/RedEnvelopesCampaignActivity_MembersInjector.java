/*
 * Dagger injector for RedEnvelopesCampaignActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to the BaseActivity injector, which sets mPresenter. The component
 * built in setupActivityComponent is what runs it.
 */
package com.eltetor.app.mvp.ui.activity;

import com.eltetor.app.mvp.presenter.RedEnvelopesCampaignPresenter;
import com.eltetor.mvp.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedEnvelopesCampaignActivity_MembersInjector implements MembersInjector<RedEnvelopesCampaignActivity> {
    private final Provider<RedEnvelopesCampaignPresenter> mPresenterProvider;

    public RedEnvelopesCampaignActivity_MembersInjector(Provider<RedEnvelopesCampaignPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RedEnvelopesCampaignActivity> create(Provider<RedEnvelopesCampaignPresenter> mPresenterProvider) {
        return new RedEnvelopesCampaignActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RedEnvelopesCampaignActivity instance) {
        // The provider decides whether each call yields a new or a shared presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
