/*
 * Binds the View given to the constructor as MyMessageContract.View and MyMessageModel as
 * MyMessageContract.Model, both under ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MyMessageContract;
import com.eltetor.app.mvp.model.MyMessageModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MyMessageModule {
    private MyMessageContract.View view;

    /**
     * 构建MyMessageModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public MyMessageModule(MyMessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyMessageContract.View provideMallView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyMessageContract.Model provideMallModel(MyMessageModel model) {
        return model;
    }
}
