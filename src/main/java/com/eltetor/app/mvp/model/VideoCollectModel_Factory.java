/*
 * Dagger factory that builds VideoCollectModel from a provider of the repository manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCollectModel_Factory implements Factory<VideoCollectModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public VideoCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public VideoCollectModel get() {
        // Each call returns a new model with a manager freshly taken from the provider; any
        // sharing comes from the provider's scope.
        return new VideoCollectModel(repositoryManagerProvider.get());
    }

    /**
     * Static helper that wraps the provider in a new factory.
     */
    public static Factory<VideoCollectModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new VideoCollectModel_Factory(repositoryManagerProvider);
    }
}
