/*
 * Binds the View handed to the constructor as NewOrderManagementContract.View and
 * NewOrderManagementModel as NewOrderManagementContract.Model, both with ActivityScope, exposed
 * through provideMallView and provideMallModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewOrderManagementContract;
import com.eltetor.app.mvp.model.NewOrderManagementModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NewOrderManagementModule {
    private NewOrderManagementContract.View view;

    /**
     * 构建NewOrderManagementModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public NewOrderManagementModule(NewOrderManagementContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewOrderManagementContract.View provideMallView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    NewOrderManagementContract.Model provideMallModel(NewOrderManagementModel model) {
        return model;
    }
}
