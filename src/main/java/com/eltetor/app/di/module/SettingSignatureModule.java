/*
 * Binds SettingSignatureContract.View to the view given at construction and
 * SettingSignatureContract.Model to the supplied SettingSignatureModel under @ActivityScope. Its
 * provider methods are named provideShoppingDetailsView and provideShoppingDetailsModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SettingSignatureContract;
import com.eltetor.app.mvp.model.SettingSignatureModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingSignatureModule {
    /**
     * Set once and returned unchanged by provideShoppingDetailsView.
     */
    private SettingSignatureContract.View view;

    public SettingSignatureModule(SettingSignatureContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingSignatureContract.View provideShoppingDetailsView() {
        return view;
    }


    @ActivityScope
    @Provides
    SettingSignatureContract.Model provideShoppingDetailsModel(SettingSignatureModel model) {
        return model;
    }
}
