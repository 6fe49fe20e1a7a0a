/*
 * Binds SecondCommentContract.View to the constructor's view object and
 * SecondCommentContract.Model to the supplied SecondCommentModel, both under @ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.app.mvp.model.SecondCommentModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SecondCommentModule {
    private SecondCommentContract.View view;

    public SecondCommentModule(SecondCommentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SecondCommentContract.View provideSecondCommentView() {
        return view;
    }


    /**
     * Takes the concrete model and returns it typed as the contract interface, so consumers depend
     * only on SecondCommentContract.Model.
     */
    @ActivityScope
    @Provides
    SecondCommentContract.Model provideSecondCommentModel(SecondCommentModel model) {
        return model;
    }
}
