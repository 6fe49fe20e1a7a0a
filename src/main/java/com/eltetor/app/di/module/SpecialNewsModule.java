/*
 * Dagger module that binds the SpecialNewsContract View and Model under ActivityScope: the view is
 * the object passed to the constructor, and the model is the injected SpecialNewsModel returned
 * under the contract type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialNewsContract;
import com.eltetor.app.mvp.model.SpecialNewsModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SpecialNewsModule {
    private SpecialNewsContract.View view;

    /**
     * 构建SpecialNewsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SpecialNewsModule(SpecialNewsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpecialNewsContract.View provideSpecialNewsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SpecialNewsContract.Model provideSpecialNewsModel(SpecialNewsModel model) {
        return model;
    }
}
