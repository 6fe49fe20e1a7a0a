/*
 * Holds the RedEnvelopesCampaign View passed in at construction and provides it to the graph, plus
 * a Model binding that maps the contract interface to the injected RedEnvelopesCampaignModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;
import com.eltetor.app.mvp.model.RedEnvelopesCampaignModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RedEnvelopesCampaignModule {

    private RedEnvelopesCampaignContract.View view;

    /**
     * 构建RedEnvelopesCampaignModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RedEnvelopesCampaignModule(RedEnvelopesCampaignContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RedEnvelopesCampaignContract.View provideRedEnvelopesCampaignView() {
        // Hands back the constructor argument as is, so a null passed in surfaces here.
        return this.view;
    }

    /**
     * Under the activity scope, one component reuses a single Model instance.
     */
    @ActivityScope
    @Provides
    RedEnvelopesCampaignContract.Model provideRedEnvelopesCampaignModel(RedEnvelopesCampaignModel model) {
        return model;
    }
}
