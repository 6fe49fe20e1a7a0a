package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RecommendNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RecommendNewContract.View by delegating each get() to the stored module's
 * provideRecommendNewView. create() constructs the factory, and the proxy method calls the module
 * directly, without the null check.
 */
public final class RecommendNewModule_ProvideRecommendNewViewFactory implements Factory<RecommendNewContract.View> {
    private final RecommendNewModule module;

    public RecommendNewModule_ProvideRecommendNewViewFactory(RecommendNewModule module) {
        this.module = module;
    }

    @Override
    public RecommendNewContract.View get() {
        // Returns the view the module was built with; a null view raises a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.provideRecommendNewView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendNewContract.View> create(RecommendNewModule module) {
        return new RecommendNewModule_ProvideRecommendNewViewFactory(module);
    }

    /** Proxies {@link RecommendNewModule#provideRecommendNewView()}. */
    public static RecommendNewContract.View proxyProvideRecommendNewView(RecommendNewModule instance) {
        return instance.provideRecommendNewView();
    }
}
