/*
 * Dagger module for the community collection screen that returns the view given at construction
 * and binds the contract's Model to CommunityCollectionModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommunityCollectionContract;
import com.eltetor.app.mvp.model.CommunityCollectionModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CommunityCollectionModule {
    private CommunityCollectionContract.View view;

    /**
     * 构建CommunityCollectionModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public CommunityCollectionModule(CommunityCollectionContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommunityCollectionContract.View provideMallView() {
        return view;
    }

    /**
     * Both bindings carry FragmentScope, so a component of that scope reuses one instance of each.
     */
    @FragmentScope
    @Provides
    CommunityCollectionContract.Model provideMallModel(CommunityCollectionModel model) {
        return model;
    }
}
