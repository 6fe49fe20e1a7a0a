/*
 * Supplies, once per activity scope, the news-detail view given at construction, and binds the
 * Model interface to a NewsDetailModel taken from the graph.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.app.mvp.model.NewsDetailModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NewDetailModule {
    private NewsDetailContract.View view;

    public NewDetailModule(NewsDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewsDetailContract.View provideNewDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NewsDetailContract.Model provideNewDetailModel(NewsDetailModel model) {
        return model;
    }
}
