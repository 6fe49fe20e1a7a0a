/*
 * Binds the View given to the constructor as NewSplashContract.View and NewSplashModel as
 * NewSplashContract.Model, each under ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewSplashContract;
import com.eltetor.app.mvp.model.NewSplashModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NewSplashModule {
    private NewSplashContract.View splashView;

    /**
     * 构建NewSplashModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public NewSplashModule(NewSplashContract.View splashView) {
        this.splashView = splashView;
    }

    @ActivityScope
    @Provides
    NewSplashContract.View provideSplashView() {
        return this.splashView;
    }

    @ActivityScope
    @Provides
    NewSplashContract.Model provideSplashModel(NewSplashModel splashModule) {
        return splashModule;
    }
}
