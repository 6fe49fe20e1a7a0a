/*
 * Dagger module for the settings screen. The View stored at construction is provided as the
 * contract View. The injected SettingModel is exposed as the contract Model, and both are bound
 * under ActivityScope, so one component keeps one binding each.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SettingContract;
import com.eltetor.app.mvp.model.SettingModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingContract.View provideSettingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
