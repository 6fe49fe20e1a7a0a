/*
 * Binds ReleaseCommunityContract.View to the view object given at construction. Binds
 * ReleaseCommunityContract.Model to the ReleaseCommunityModel instance Dagger supplies. Both
 * bindings are marked @ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.app.mvp.model.ReleaseCommunityModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ReleaseCommunityModule {
    /**
     * Set once in the constructor and returned as is by provideReleaseCommunityView.
     */
    private ReleaseCommunityContract.View view;

    public ReleaseCommunityModule(ReleaseCommunityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReleaseCommunityContract.View provideReleaseCommunityView() {
        return view;
    }


    @ActivityScope
    @Provides
    ReleaseCommunityContract.Model provideReleaseCommunityModel(ReleaseCommunityModel model) {
        return model;
    }
}
