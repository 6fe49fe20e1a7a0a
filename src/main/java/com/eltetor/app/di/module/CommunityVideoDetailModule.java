/*
 * Hands the CommunityVideoDetail presenter its view and model. The view is the object given to the
 * constructor. The model is a CommunityVideoDetailModel that Dagger builds itself and returns as
 * the contract's Model type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityVideoDetailContract;
import com.eltetor.app.mvp.model.CommunityVideoDetailModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommunityVideoDetailModule {
    private CommunityVideoDetailContract.View view;

    /**
     * 构建CommunityVideoDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CommunityVideoDetailModule(CommunityVideoDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommunityVideoDetailContract.View provideCommunityVideoDetailView() {
        // Under ActivityScope, every request inside one component returns this same view.
        return this.view;
    }

    @ActivityScope
    @Provides
    CommunityVideoDetailContract.Model provideCommunityVideoDetailModel(CommunityVideoDetailModel model) {
        return model;
    }
}
