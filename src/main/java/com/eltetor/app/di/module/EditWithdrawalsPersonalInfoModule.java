/*
 * Supplies the EditWithdrawalsPersonalInfo presenter with two bindings, both cached per component
 * under ActivityScope. One is the view stored at construction. The other is the model, which
 * Dagger creates and exposes through the contract interface.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.EditWithdrawalsPersonalInfoContract;
import com.eltetor.app.mvp.model.EditWithdrawalsPersonalInfoModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class EditWithdrawalsPersonalInfoModule {
    private EditWithdrawalsPersonalInfoContract.View view;

    /**
     * 构建EditWithdrawalsPersonalInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public EditWithdrawalsPersonalInfoModule(EditWithdrawalsPersonalInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditWithdrawalsPersonalInfoContract.View provideEditWithdrawalsPersonalInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    EditWithdrawalsPersonalInfoContract.Model provideEditWithdrawalsPersonalInfoModel(EditWithdrawalsPersonalInfoModel model) {
        return model;
    }
}
