/*
 * Holds the RedPacketManagement View given at construction and provides it, along with a Model
 * binding that maps the contract interface to the injected RedPacketManagementModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketManagementContract;
import com.eltetor.app.mvp.model.RedPacketManagementModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RedPacketManagementModule {

    private RedPacketManagementContract.View view;

    /**
     * 构建RedPacketManagementModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RedPacketManagementModule(RedPacketManagementContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RedPacketManagementContract.View provideRedPacketManagementView() {
        // Returns the constructor argument unchanged, so a null view passed in shows up here.
        return this.view;
    }

    /**
     * The activity scope makes one component reuse the same Model instance.
     */
    @ActivityScope
    @Provides
    RedPacketManagementContract.Model provideRedPacketManagementModel(RedPacketManagementModel model) {
        return model;
    }
}
