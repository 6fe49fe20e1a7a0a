/*
 * Dagger factory that builds TabNewsModel from a provider of the repository manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabNewsModel_Factory implements Factory<TabNewsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TabNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TabNewsModel get() {
        // Returns a fresh model per call with a manager taken from the provider each time; reuse
        // depends on that provider.
        return new TabNewsModel(repositoryManagerProvider.get());
    }

    /**
     * Static helper that wraps the provider in a new factory.
     */
    public static Factory<TabNewsModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TabNewsModel_Factory(repositoryManagerProvider);
    }
}
