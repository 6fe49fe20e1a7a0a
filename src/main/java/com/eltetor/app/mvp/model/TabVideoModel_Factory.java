/*
 * Dagger factory that creates TabVideoModel instances from a provider of the repository manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabVideoModel_Factory implements Factory<TabVideoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TabVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TabVideoModel get() {
        // Builds a new model on each call, pulling the manager from the provider every time.
        return new TabVideoModel(repositoryManagerProvider.get());
    }

    /**
     * Static helper that wraps the provider in a new factory.
     */
    public static Factory<TabVideoModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TabVideoModel_Factory(repositoryManagerProvider);
    }
}
