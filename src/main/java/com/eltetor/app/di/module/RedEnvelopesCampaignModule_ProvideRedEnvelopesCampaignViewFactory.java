package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RedEnvelopesCampaignContract.View by asking the stored module's
 * provideRedEnvelopesCampaignView on every get(). create() builds the factory, and
 * proxyProvideRedEnvelopesCampaignView calls the module directly, without the null check.
 */
public final class RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignViewFactory implements Factory<RedEnvelopesCampaignContract.View>  {
    private final RedEnvelopesCampaignModule module;

    public RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignViewFactory(RedEnvelopesCampaignModule module) {
        this.module = module;
    }

    @Override
    public RedEnvelopesCampaignContract.View get() {
        // Returns the module's stored view; if that view is null, a NullPointerException with this
        // message is thrown.
        return Preconditions.checkNotNull(
                module.provideRedEnvelopesCampaignView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RedEnvelopesCampaignContract.View> create(RedEnvelopesCampaignModule module) {
        return new RedEnvelopesCampaignModule_ProvideRedEnvelopesCampaignViewFactory(module);
    }

    /** Proxies {@link RedEnvelopesCampaignModule#provideRedEnvelopesCampaignView()}. */
    public static RedEnvelopesCampaignContract.View proxyProvideRedEnvelopesCampaignView(
            RedEnvelopesCampaignModule instance) {
        return instance.provideRedEnvelopesCampaignView();
    }
}
