/*
 * Supplies a RedPacketWithdrawalsContract view and model to Dagger. The view is whatever object
 * the constructor receives. The model interface is bound to the concrete RedPacketWithdrawalsModel
 * instance passed in.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;
import com.eltetor.app.mvp.model.RedPacketWithdrawalsModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RedPacketWithdrawalsModule {
    /**
     * Held for the module's lifetime and handed out unchanged by provideMallView; it is not
     * checked for null here.
     */
    private RedPacketWithdrawalsContract.View view;

    /**
     * 构建RedPacketWithdrawalsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RedPacketWithdrawalsModule(RedPacketWithdrawalsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RedPacketWithdrawalsContract.View provideMallView() {
        return view;
    }


    @ActivityScope
    @Provides
    RedPacketWithdrawalsContract.Model provideMallModel(RedPacketWithdrawalsModel model) {
        return model;
    }
}
