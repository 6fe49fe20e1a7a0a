/*
 * Binds the View given to the constructor as OrderManagementContract.View and OrderManagementModel
 * as OrderManagementContract.Model, both under ActivityScope, through provideMallView and
 * provideMallModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.OrderManagementContract;
import com.eltetor.app.mvp.model.OrderManagementModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class OrderManagementModule {
    private OrderManagementContract.View view;

    /**
     * 构建OrderManagementModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public OrderManagementModule(OrderManagementContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderManagementContract.View provideMallView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    OrderManagementContract.Model provideMallModel(OrderManagementModel model) {
        return model;
    }
}
