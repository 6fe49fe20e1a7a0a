package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReadRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ReadRecordContract.View by calling the stored module's provideReadRecordView on
 * every get(). create() builds the factory, and proxyProvideReadRecordView calls the module
 * directly, without the null check.
 */
public final class ReadRecordModule_ProvideReadRecordViewFactory implements Factory<ReadRecordContract.View> {
    private final ReadRecordModule module;

    public ReadRecordModule_ProvideReadRecordViewFactory(ReadRecordModule module) {
        this.module = module;
    }

    @Override
    public ReadRecordContract.View get() {
        // Returns the module's stored view, or throws a NullPointerException with this message
        // when it is null.
        return Preconditions.checkNotNull(
                module.provideReadRecordView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReadRecordContract.View> create(ReadRecordModule module) {
        return new ReadRecordModule_ProvideReadRecordViewFactory(module);
    }

    /** Proxies {@link ReadRecordModule#provideReadRecordView()}. */
    public static ReadRecordContract.View proxyProvideReadRecordView(
            ReadRecordModule instance) {
        return instance.provideReadRecordView();
    }
}
