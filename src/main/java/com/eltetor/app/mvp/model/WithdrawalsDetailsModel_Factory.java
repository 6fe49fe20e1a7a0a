/*
 * Builds WithdrawalsDetailsModel objects for the dependency injector. The constructor keeps a
 * provider of the repository manager, and each get call asks that provider for a manager and wraps
 * it in a new model, with no caching between calls.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.mvp.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalsDetailsModel_Factory implements Factory<WithdrawalsDetailsModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;


    public WithdrawalsDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public WithdrawalsDetailsModel get() {

        return new WithdrawalsDetailsModel(repositoryManagerProvider.get());
    }

    public static Factory<WithdrawalsDetailsModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new WithdrawalsDetailsModel_Factory(repositoryManagerProvider);
    }
}
