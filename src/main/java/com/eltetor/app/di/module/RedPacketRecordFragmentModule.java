/*
 * Holds the RedPacketRecordFragment View passed at construction and provides it, plus a Model
 * binding from the contract interface to the injected RedPacketRecordFragmentModel. Both bindings
 * use the fragment scope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;
import com.eltetor.app.mvp.model.RedPacketRecordFragmentModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RedPacketRecordFragmentModule {
    private RedPacketRecordFragmentContract.View view;

    /**
     * 构建RedPacketRecordFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RedPacketRecordFragmentModule(RedPacketRecordFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RedPacketRecordFragmentContract.View provideRedPacketRecordFragmentView() {
        // Returns the constructor argument as is, so a null view passed in appears here.
        return this.view;
    }

    /**
     * Despite its name, this binds RedPacketRecordFragmentContract.Model, not
     * ReadRecordContract.Model; the fragment scope shares one instance per component.
     */
    @FragmentScope
    @Provides
    RedPacketRecordFragmentContract.Model provideReadRecordModel(RedPacketRecordFragmentModel model) {
        return model;
    }
}
