/*
 * Dagger module for the withdrawal details screen. It keeps the View passed to its constructor and
 * offers it as WithdrawalsDetailsContract.View, and it binds WithdrawalsDetailsContract.Model to
 * an injected WithdrawalsDetailsModel, both under @ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;
import com.eltetor.app.mvp.model.WithdrawalsDetailsModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsDetailsModule {
    private WithdrawalsDetailsContract.View view;

    /**
     * 构建WithdrawalsDetailsModule时,将View的实现类传进来
     */
    public WithdrawalsDetailsModule(WithdrawalsDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawalsDetailsContract.View provideWithdrawalsDetailsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    WithdrawalsDetailsContract.Model provideWithdrawalsDetailsModel(WithdrawalsDetailsModel model) {
        return model;
    }
}
