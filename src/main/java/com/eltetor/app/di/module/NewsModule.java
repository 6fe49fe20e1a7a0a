/*
 * Dagger module for the news fragment. The module must be created with the View instance first,
 * since it returns that instance. The graph-supplied NewsModel is provided as the contract Model,
 * and both bindings use FragmentScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsContract;
import com.eltetor.app.mvp.model.NewsModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class NewsModule {
    private NewsContract.View view;

    /**
     * 构建NewsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public NewsModule(NewsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NewsContract.View provideNewsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NewsContract.Model provideNewsModel(NewsModel model) {
        return model;
    }
}
