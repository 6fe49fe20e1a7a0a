/*
 * Dagger factory that creates TabMyFragmentModel instances from a provider of the repository
 * manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMyFragmentModel_Factory implements Factory<TabMyFragmentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public TabMyFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public TabMyFragmentModel get() {
        // Each call returns a new model and fetches the manager from the provider again, so
        // sharing depends on that provider's scope.
        return new TabMyFragmentModel(repositoryManagerProvider.get());
    }

    /**
     * Static helper that wraps the given provider in a new factory.
     */
    public static Factory<TabMyFragmentModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new TabMyFragmentModel_Factory(repositoryManagerProvider);
    }
}
