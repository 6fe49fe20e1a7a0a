/*
 * Dagger module binding the SpecialVideoContract View and Model under ActivityScope.
 * provideSpecialVideoActivityView hands back the view given at construction, and
 * provideSpecialVideoActivityModel returns the injected SpecialVideoModel as the contract Model.
 * Because the only constructor takes the view, Dagger cannot create this module itself; it must be
 * passed to the component builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SpecialVideoContract;
import com.eltetor.app.mvp.model.SpecialVideoModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SpecialVideoActivityModule {
    private SpecialVideoContract.View view;

    /**
     * 构建SpecialVideoActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public SpecialVideoActivityModule(SpecialVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpecialVideoContract.View provideSpecialVideoActivityView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SpecialVideoContract.Model provideSpecialVideoActivityModel(SpecialVideoModel model) {
        return model;
    }
}
