package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketManagementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RedPacketManagementContract.View by delegating each get() to the stored module's
 * provideRedPacketManagementView. create() builds the factory, and the proxy method calls the
 * module directly, without the null check.
 */
public final class RedPacketManagementModule_ProvideRedPacketManagementViewFactory implements Factory<RedPacketManagementContract.View>  {
    private final RedPacketManagementModule module;

    public RedPacketManagementModule_ProvideRedPacketManagementViewFactory(RedPacketManagementModule module) {
        this.module = module;
    }

    @Override
    public RedPacketManagementContract.View get() {
        // Returns the view the module was constructed with, or throws a NullPointerException with
        // this message when that view is null.
        return Preconditions.checkNotNull(
                module.provideRedPacketManagementView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RedPacketManagementContract.View> create(RedPacketManagementModule module) {
        return new RedPacketManagementModule_ProvideRedPacketManagementViewFactory(module);
    }

    /** Proxies {@link RedPacketManagementModule#provideRedPacketManagementView()}. */
    public static RedPacketManagementContract.View proxyProvideRedPacketManagementView(
            RedPacketManagementModule instance) {
        return instance.provideRedPacketManagementView();
    }
}
