/*
 * Binds LoginContract's View to the instance given at construction and its Model to a Dagger-built
 * LoginModel. Both bindings are ActivityScope, so they are single within one component.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.LoginContract;
import com.eltetor.app.mvp.model.LoginModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
