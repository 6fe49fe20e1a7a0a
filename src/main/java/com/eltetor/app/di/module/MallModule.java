/*
 * Binds MallContract's View to the constructor argument and its Model to a Dagger-built MallModel.
 * Both are ActivityScope, so each is created once per component.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallContract;
import com.eltetor.app.mvp.model.MallModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MallModule {
    private MallContract.View view;

    /**
     * 构建MallModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MallModule(MallContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MallContract.View provideMallView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MallContract.Model provideMallModel(MallModel model) {
        return model;
    }
}
