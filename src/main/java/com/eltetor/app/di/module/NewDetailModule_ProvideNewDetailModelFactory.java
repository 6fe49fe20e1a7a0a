/*
 * Dagger factory for the Model binding: get() pulls a NewsDetailModel from its provider, passes it
 * through the module method and rejects a null result. create() builds the factory for the
 * component, while the static proxy calls the module method directly without that null check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.app.mvp.model.NewsDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewDetailModule_ProvideNewDetailModelFactory implements Factory<NewsDetailContract.Model> {
    private final NewDetailModule module;

    /**
     * Each get() asks this provider for the model again rather than holding one itself.
     */
    private final Provider<NewsDetailModel> modelProvider;

    public NewDetailModule_ProvideNewDetailModelFactory(
            NewDetailModule module, Provider<NewsDetailModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public NewsDetailContract.Model get() {

        // A null from the module becomes a NullPointerException carrying this message, because the
        // binding is not declared @Nullable.
        return

                Preconditions.checkNotNull(
                        module.provideNewDetailModel(modelProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsDetailContract.Model> create(
            NewDetailModule module, Provider<NewsDetailModel> modelProvider) {

        return new NewDetailModule_ProvideNewDetailModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link NewDetailModule#provideNewDetailModel(NewsDetailModel)} .
     */

    public static NewsDetailContract.Model proxyProvideNewDetailModel(
            NewDetailModule instance, NewsDetailModel model) {

        return instance.provideNewDetailModel(model);
    }
}
