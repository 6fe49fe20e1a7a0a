/*
 * Supplies the RedPacketManagementContract.Model. Each get() obtains a RedPacketManagementModel
 * from the provider and runs it through RedPacketManagementModule.provideRedPacketManagementModel,
 * which returns it as the contract interface. create() is the static constructor.
 * proxyProvideRedPacketManagementModel invokes the same module method directly with a model the
 * caller supplies.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketManagementContract;
import com.eltetor.app.mvp.model.RedPacketManagementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketManagementModule_ProvideRedPacketManagementModelFactory implements Factory<RedPacketManagementContract.Model> {
    /**
     * Module whose binding method maps the concrete model to the contract; fixed for the factory's
     * lifetime.
     */
    private final RedPacketManagementModule module;

    /**
     * Provider of the concrete model, called on every get() before the module method.
     */
    private final Provider<RedPacketManagementModel> modelProvider;

    public RedPacketManagementModule_ProvideRedPacketManagementModelFactory(
            RedPacketManagementModule module, Provider<RedPacketManagementModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RedPacketManagementContract.Model get() {
        // A null result from the module method turns into a NullPointerException with this message
        // instead of a null result.
        return Preconditions.checkNotNull(
                module.provideRedPacketManagementModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<RedPacketManagementContract.Model> create(
            RedPacketManagementModule module, Provider<RedPacketManagementModel> modelProvider) {
        return new RedPacketManagementModule_ProvideRedPacketManagementModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link RedPacketManagementModule#provideRedPacketManagementModel(RedPacketManagementModel)}.
     */
    public static RedPacketManagementContract.Model proxyProvideRedPacketManagementModel(
            RedPacketManagementModule instance, RedPacketManagementModel model) {
        return instance.provideRedPacketManagementModel(model);
    }
}
