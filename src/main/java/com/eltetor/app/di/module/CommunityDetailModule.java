/*
 * Dagger module for community detail that returns the view passed to its constructor and binds the
 * contract's Model to CommunityDetailModel, both activity-scoped.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityDetailContract;
import com.eltetor.app.mvp.model.CommunityDetailModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommunityDetailModule {
    private CommunityDetailContract.View view;

    /**
     * 构建CommunityDetailModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public CommunityDetailModule(CommunityDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommunityDetailContract.View provideCommunityDetailView() {
        return view;
    }


    /**
     * CommunityDetailModel must itself be obtainable from Dagger; this method only exposes it as
     * the interface.
     */
    @ActivityScope
    @Provides
    CommunityDetailContract.Model provideCommunityDetailModel(CommunityDetailModel model) {
        return model;
    }
}
