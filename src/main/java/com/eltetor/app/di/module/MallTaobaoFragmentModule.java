/*
 * Dagger module for the Taobao mall fragment. The View passed to the constructor is handed back as
 * the contract View. The injected MallTaobaoFragmentModel is exposed only as the contract Model.
 * Both bindings carry FragmentScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;
import com.eltetor.app.mvp.model.MallTaobaoFragmentModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MallTaobaoFragmentModule {
    private MallTaobaoFragmentContract.View view;

    /**
     * 构建MallTaobaoFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MallTaobaoFragmentModule(MallTaobaoFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MallTaobaoFragmentContract.View provideMallView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MallTaobaoFragmentContract.Model provideMallModel(MallTaobaoFragmentModel model) {
        return model;
    }
}
