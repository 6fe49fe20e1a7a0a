/*
 * Dagger factory for VideoDetailModel that holds one provider for each constructor argument: the
 * repository manager, Gson and the Application.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailModel_Factory implements Factory<VideoDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public VideoDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VideoDetailModel get() {
        // Pulls one value from each provider on every call, in constructor order, and returns a
        // new model each time; whether those values are shared depends on the providers' own
        // scoping.
        return new VideoDetailModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Static helper that wraps the three providers in a new factory; their order must match the
     * constructor's.
     */
    public static Factory<VideoDetailModel> create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new VideoDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
