/*
 * Supplies the RedPacketRecordFragmentContract.Model, with the class named after the module method
 * provideReadRecordModel. Each get() takes a RedPacketRecordFragmentModel from the provider and
 * passes it to that method, which returns it typed as the contract. create() builds the factory,
 * and proxyProvideReadRecordModel calls the same method directly for callers that already hold a
 * model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;
import com.eltetor.app.mvp.model.RedPacketRecordFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketRecordFragmentModule_ProvideReadRecordModelFactory implements Factory<RedPacketRecordFragmentContract.Model> {
    private final RedPacketRecordFragmentModule module;

    /**
     * Source of the concrete model, asked once per get() before the module method runs.
     */
    private final Provider<RedPacketRecordFragmentModel> modelProvider;

    public RedPacketRecordFragmentModule_ProvideReadRecordModelFactory(
            RedPacketRecordFragmentModule module, Provider<RedPacketRecordFragmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RedPacketRecordFragmentContract.Model get() {
        // If the module method returns null, a NullPointerException with this message is thrown
        // rather than null being injected.
        return Preconditions.checkNotNull(
                module.provideReadRecordModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RedPacketRecordFragmentContract.Model> create(
            RedPacketRecordFragmentModule module, Provider<RedPacketRecordFragmentModel> modelProvider) {
        return new RedPacketRecordFragmentModule_ProvideReadRecordModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link RedPacketRecordFragmentModule#provideReadRecordModel(RedPacketRecordFragmentModel)}.
     */
    public static RedPacketRecordFragmentContract.Model proxyProvideReadRecordModel(
            RedPacketRecordFragmentModule instance, RedPacketRecordFragmentModel model) {
        return instance.provideReadRecordModel(model);
    }
}
