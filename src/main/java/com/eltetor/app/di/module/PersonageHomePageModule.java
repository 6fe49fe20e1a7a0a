/*
 * Holds the PersonageHomePage View given at construction and exposes it, together with a Model
 * binding that maps the contract interface to the injected PersonageHomePageModel.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.PersonageHomePageContract;
import com.eltetor.app.mvp.model.PersonageHomePageModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PersonageHomePageModule {
    private PersonageHomePageContract.View view;

    /**
     * 构建PersonageHomePageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonageHomePageModule(PersonageHomePageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonageHomePageContract.View providePersonageHomePageView() {
        // Returns the constructor's instance unchanged, so a null passed in surfaces here.
        return this.view;
    }

    /**
     * Under the activity scope, one component hands out the same Model instance each time.
     */
    @ActivityScope
    @Provides
    PersonageHomePageContract.Model providePersonageHomePageModel(PersonageHomePageModel model) {
        return model;
    }
}
