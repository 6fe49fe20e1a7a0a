/*
 * Binds SearchVideoContract.View to the object given at construction and SearchVideoContract.Model
 * to the injected SearchVideoModel, both under @FragmentScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SearchVideoContract;
import com.eltetor.app.mvp.model.SearchVideoModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchVideoModule {
    /**
     * Returned unchanged by provideSearchVideoView; not checked for null until a factory reads it.
     */
    private SearchVideoContract.View view;

    public SearchVideoModule(SearchVideoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchVideoContract.View provideSearchVideoView() {
        return view;
    }


    @FragmentScope
    @Provides
    SearchVideoContract.Model provideSearchVideoModel(SearchVideoModel model) {
        return model;
    }
}
