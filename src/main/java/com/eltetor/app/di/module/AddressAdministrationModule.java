/*
 * Dagger module that returns the view supplied to its constructor and exposes
 * AddressAdministrationModel as the contract's Model interface, letting an activity-scoped
 * component resolve both contract types.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.AddressAdministrationContract;
import com.eltetor.app.mvp.model.AddressAdministrationModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddressAdministrationModule {
    private AddressAdministrationContract.View view;

    /**
     * 构建AddressAdministrationModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public AddressAdministrationModule(AddressAdministrationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddressAdministrationContract.View provideMallView() {
        return view;
    }

    /**
     * AddressAdministrationModel must itself be obtainable by Dagger; this method only narrows it
     * to the interface.
     */
    @ActivityScope
    @Provides
    AddressAdministrationContract.Model provideMallModel(AddressAdministrationModel model) {
        return model;
    }
}
