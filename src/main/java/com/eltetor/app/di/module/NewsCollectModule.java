/*
 * Binds the View given to the constructor as NewsCollectContract.View and NewsCollectModel as
 * NewsCollectContract.Model, both under FragmentScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.NewsCollectContract;
import com.eltetor.app.mvp.model.NewsCollectModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class NewsCollectModule {

    private NewsCollectContract.View view;

    /**
     * 构建NewsCollectModule时,将View的实现类传进来,这样就可以提供View的实现类给此类中的方法使用
     */
    public NewsCollectModule(NewsCollectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NewsCollectContract.View provideTabNewsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    NewsCollectContract.Model provideTabNewsModel(NewsCollectModel model) {
        return model;
    }
}
