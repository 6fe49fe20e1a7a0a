/*
 * Dagger factory that creates VideoModel instances from a provider of the repository manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoModel_Factory implements Factory<VideoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public VideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public VideoModel get() {
        // Returns a new model per call, with the manager taken from the provider each time.
        return new VideoModel(repositoryManagerProvider.get());
    }

    /**
     * Static helper that builds the factory from the provider.
     */
    public static Factory<VideoModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new VideoModel_Factory(repositoryManagerProvider);
    }
}
