/*
 * Provides the FansList presenter's view and model under ActivityScope. The view is the instance
 * the caller passed in, and the model is a FansListModel that Dagger constructs and returns as the
 * contract's Model.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.FansListContract;
import com.eltetor.app.mvp.model.FansListModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FansListModule {
    private FansListContract.View view;

    /**
     * 构建FansListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public FansListModule(FansListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FansListContract.View provideFansListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FansListContract.Model provideFansListModel(FansListModel model) {
        return model;
    }
}
