/*
 * Binds SearchNewsContract.View to the object passed to the constructor and
 * SearchNewsContract.Model to the supplied SearchNewsModel. Both are marked @FragmentScope rather
 * than the @ActivityScope used by the other modules here.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchNewsContract;
import com.eltetor.app.mvp.model.SearchNewsModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchNewsModule {
    private SearchNewsContract.View view;

    public SearchNewsModule(SearchNewsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchNewsContract.View provideSearchNewsView() {
        return view;
    }


    @FragmentScope
    @Provides
    SearchNewsContract.Model provideSearchNewsModel(SearchNewsModel model) {
        return model;
    }
}
