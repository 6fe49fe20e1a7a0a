/*
 * Supplies the RecommendNewContract.Model. Each get() takes a RecommendNewModel from the provider
 * and runs it through RecommendNewModule.provideRecommendNewModel, which returns it as the
 * contract interface. create() builds the factory, and proxyProvideRecommendNewModel calls the
 * same module method for callers that already hold a model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RecommendNewContract;
import com.eltetor.app.mvp.model.RecommendNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendNewModule_ProvideRecommendNewModelFactory implements Factory<RecommendNewContract.Model> {
    private final RecommendNewModule module;

    /**
     * Provider of the concrete model, called on every get() before the module method.
     */
    private final Provider<RecommendNewModel> modelProvider;

    public RecommendNewModule_ProvideRecommendNewModelFactory(
            RecommendNewModule module, Provider<RecommendNewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecommendNewContract.Model get() {
        // If the module method yields null, a NullPointerException with this message is thrown
        // instead of null reaching the caller.
        return Preconditions.checkNotNull(
                module.provideRecommendNewModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecommendNewContract.Model> create(
            RecommendNewModule module, Provider<RecommendNewModel> modelProvider) {
        return new RecommendNewModule_ProvideRecommendNewModelFactory(module, modelProvider);
    }

    /** Proxies {@link RecommendNewModule#provideRecommendNewModel(RecommendNewModel)}. */
    public static RecommendNewContract.Model proxyProvideRecommendNewModel(
            RecommendNewModule instance, RecommendNewModel model) {
        return instance.provideRecommendNewModel(model);
    }
}
