/*
 * Dagger module binding the SplashContract View and Model under ActivityScope: it hands out the
 * view passed to its constructor and exposes the injected SplashModel as SplashContract.Model. Its
 * only constructor takes the view, so it has to be supplied to the component builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SplashContract;
import com.eltetor.app.mvp.model.SplashModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SplashModule {
    private SplashContract.View splashView;

    /**
     * 构建SplashModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param splashView
     */
    public SplashModule(SplashContract.View splashView){
        this.splashView = splashView;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideSplashView(){
        return this.splashView;
    }


    @ActivityScope
    @Provides
    SplashContract.Model provideSplashModel(SplashModel splashModule){
        return splashModule;
    }
}
