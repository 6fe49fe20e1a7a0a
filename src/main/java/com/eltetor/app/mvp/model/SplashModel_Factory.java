/*
 * Dagger factory that builds SplashModel from a provider of the repository manager.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public SplashModel get() {
        // Builds a new model on every call and asks the provider for the manager each time, so any
        // reuse depends on how that provider is scoped.
        return new SplashModel(repositoryManagerProvider.get());
    }

    /**
     * Static entry point that wraps the provider in a new factory.
     */
    public static Factory<SplashModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SplashModel_Factory(repositoryManagerProvider);
    }
}
