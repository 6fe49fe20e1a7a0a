package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RedPacketRecordFragmentContract.View by calling the stored module's
 * provideRedPacketRecordFragmentView on each get(). The static create() builds the factory, and
 * proxyProvideRedPacketRecordFragmentView calls the module directly, skipping the null check.
 */
public final class RedPacketRecordFragmentModule_ProvideRedPacketRecordFragmentViewFactory implements Factory<RedPacketRecordFragmentContract.View> {

    private final RedPacketRecordFragmentModule module;

    public RedPacketRecordFragmentModule_ProvideRedPacketRecordFragmentViewFactory(RedPacketRecordFragmentModule module) {
        this.module = module;
    }

    @Override
    public RedPacketRecordFragmentContract.View get() {
        // Returns the module's stored view; when that view is null, a NullPointerException
        // carrying this message is thrown instead.
        return Preconditions.checkNotNull(
                module.provideRedPacketRecordFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RedPacketRecordFragmentContract.View> create(RedPacketRecordFragmentModule module) {
        return new RedPacketRecordFragmentModule_ProvideRedPacketRecordFragmentViewFactory(module);
    }

    /** Proxies {@link RedPacketRecordFragmentModule#provideRedPacketRecordFragmentView()}. */
    public static RedPacketRecordFragmentContract.View proxyProvideRedPacketRecordFragmentView(
            RedPacketRecordFragmentModule instance) {
        return instance.provideRedPacketRecordFragmentView();
    }
}
