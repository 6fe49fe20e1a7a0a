/*
 * Supplies the ReadRecordContract.Model. On each get() it obtains a ReadRecordModel from the
 * provider and passes it to ReadRecordModule.provideReadRecordModel, which returns it as the
 * contract type. create() constructs the factory, and proxyProvideReadRecordModel invokes the
 * module method directly with a supplied model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReadRecordContract;
import com.eltetor.app.mvp.model.ReadRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReadRecordModule_ProvideReadRecordModelFactory implements Factory<ReadRecordContract.Model> {
    private final ReadRecordModule module;

    /**
     * Queried once per get(), before the module method runs.
     */
    private final Provider<ReadRecordModel> modelProvider;

    public ReadRecordModule_ProvideReadRecordModelFactory(
            ReadRecordModule module, Provider<ReadRecordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReadRecordContract.Model get() {
        // A null from provideReadRecordModel produces a NullPointerException with this message
        // rather than a null result.
        return Preconditions.checkNotNull(
                module.provideReadRecordModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReadRecordContract.Model> create(
            ReadRecordModule module, Provider<ReadRecordModel> modelProvider) {
        return new ReadRecordModule_ProvideReadRecordModelFactory(module, modelProvider);
    }

    /**
     * Proxies {@link ReadRecordModule#provideReadRecordModel(ReadRecordModel)}.
     */
    public static ReadRecordContract.Model proxyProvideReadRecordModel(
            ReadRecordModule instance, ReadRecordModel model) {
        return instance.provideReadRecordModel(model);
    }
}
