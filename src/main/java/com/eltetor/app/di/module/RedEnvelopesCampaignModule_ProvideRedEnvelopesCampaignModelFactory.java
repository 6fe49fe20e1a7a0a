/*
 * Supplies the RedEnvelopesCampaignContract.Model. On each get() it pulls a
 * RedEnvelopesCampaignModel from the provider and passes it to
 * RedEnvelopesCampaignModule.provideRedEnvelopesCampaignModel, which returns it typed as the
 * contract. The static create() constructs the factory. proxyProvideRedEnvelopesCampaignModel
 * reaches the same module method directly when the caller already has the module and a model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;
import com.eltetor.app.mvp.model.RedEnvelopesCampaignModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignModelFactory implements Factory<RedEnvelopesCampaignContract.Model> {
    /**
     * Module whose binding method performs the interface mapping; it stays fixed once the factory
     * is built.
     */
    private final RedEnvelopesCampaignModule module;

    /**
     * Source of the concrete model, asked once per get() call.
     */
    private final Provider<RedEnvelopesCampaignModel> modelProvider;

    public RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignModelFactory(
            RedEnvelopesCampaignModule module, Provider<RedEnvelopesCampaignModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RedEnvelopesCampaignContract.Model get() {
        // The provider runs first, then the module method; a null from the module raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRedEnvelopesCampaignModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<RedEnvelopesCampaignContract.Model> create(
            RedEnvelopesCampaignModule module, Provider<RedEnvelopesCampaignModel> modelProvider) {
        return new RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link RedEnvelopesCampaignModule#provideRedEnvelopesCampaignModel(RedEnvelopesCampaignModel)}.
     */
    public static RedEnvelopesCampaignContract.Model proxyProvideRedEnvelopesCampaignModel(
            RedEnvelopesCampaignModule instance, RedEnvelopesCampaignModel model) {
        return instance.provideRedEnvelopesCampaignModel(model);
    }
}
