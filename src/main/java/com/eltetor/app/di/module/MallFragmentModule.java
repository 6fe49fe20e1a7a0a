/*
 * Provides MallFragment's view and model under FragmentScope, matching MallFragmentComponent. The
 * view is the constructor argument. The model is a MallFragmentModel that Dagger creates and
 * returns under the contract's Model type.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.MallFragmentContract;
import com.eltetor.app.mvp.model.MallFragmentModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MallFragmentModule {
    private MallFragmentContract.View view;

    /**
     * 构建MallFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MallFragmentModule(MallFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MallFragmentContract.View provideMallFragmentView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MallFragmentContract.Model provideMallFragmentModel(MallFragmentModel model) {
        return model;
    }
}
