/*
 * Dagger factory for the View binding: get() returns the view held by the module and throws if it
 * is null, create() builds the factory, and the static proxy calls the module method without that
 * check.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewDetailModule_ProvideNewDetailViewFactory implements Factory<NewsDetailContract.View> {
    private final NewDetailModule module;

    public NewDetailModule_ProvideNewDetailViewFactory(NewDetailModule module) {

        this.module = module;
    }

    @Override
    public NewsDetailContract.View get() {

        // A null view passed to the module's constructor is not caught when the module is built;
        // it surfaces here as a NullPointerException.
        return

                Preconditions.checkNotNull(
                        module.provideNewDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewsDetailContract.View> create(NewDetailModule module) {

        return new NewDetailModule_ProvideNewDetailViewFactory(module);
    }

    /**
     * Proxies {@link NewDetailModule#provideNewDetailView()}.
     */

    public static NewsDetailContract.View proxyProvideNewDetailView(NewDetailModule instance) {

        return instance.provideNewDetailView();
    }
}
