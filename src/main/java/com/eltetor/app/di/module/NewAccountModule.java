/*
 * Binds the View given to the constructor as NewAccountContract.View and NewAccountModel as
 * NewAccountContract.Model, each under ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewAccountContract;
import com.eltetor.app.mvp.model.NewAccountModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NewAccountModule {
    private NewAccountContract.View view;

    /**
     * 构建NewAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public NewAccountModule(NewAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewAccountContract.View provideNewAccountView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    NewAccountContract.Model provideNewAccountModel(NewAccountModel model) {
        return model;
    }
}
