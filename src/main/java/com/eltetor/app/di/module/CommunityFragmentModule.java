/*
 * Dagger module that returns the view passed to its constructor and binds CommunityContract's
 * Model to CommunityModel; both bindings are annotated ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityContract;
import com.eltetor.app.mvp.model.CommunityModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommunityFragmentModule {
    private CommunityContract.View view;

    /**
     * 构建CommunityFragmentModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public CommunityFragmentModule(CommunityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommunityContract.View provideCommunityFragmentView() {
        return view;
    }


    /**
     * CommunityModel must be available from Dagger on its own; this method only retypes it as the
     * contract's Model.
     */
    @ActivityScope
    @Provides
    CommunityContract.Model provideCommunityFragmentModel(CommunityModel model) {
        return model;
    }
}
