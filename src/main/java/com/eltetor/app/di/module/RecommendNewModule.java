/*
 * Holds the RecommendNew View supplied at construction and provides it, alongside a Model binding
 * that maps the contract interface to the injected RecommendNewModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.RecommendNewContract;
import com.eltetor.app.mvp.model.RecommendNewModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RecommendNewModule {
    private RecommendNewContract.View view;

    /**
     * 构建RecommendNewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RecommendNewModule(RecommendNewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecommendNewContract.View provideRecommendNewView() {
        // Returns the constructor argument unchanged, so a null view passed in appears here.
        return this.view;
    }

    /**
     * The activity scope gives one component a single shared Model instance.
     */
    @ActivityScope
    @Provides
    RecommendNewContract.Model provideRecommendNewModel(RecommendNewModel model) {
        return model;
    }
}
