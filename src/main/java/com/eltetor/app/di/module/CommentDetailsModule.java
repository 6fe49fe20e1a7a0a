/*
 * Dagger module for comment details that returns the constructor-supplied view and binds the
 * contract's Model to CommentDetailsModel, each under ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.CommentDetailsContract;
import com.eltetor.app.mvp.model.CommentDetailsModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommentDetailsModule {
    private CommentDetailsContract.View view;

    /**
     * 构建CommentDetailsModule时,将View的实现类传进来,这样当需要View的时候,就可以从此Module中直接获取
     *
     * @param view
     */
    public CommentDetailsModule(CommentDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommentDetailsContract.View provideDetailsView() {
        return view;
    }

    /**
     * CommentDetailsModel has to be available from Dagger; the method only exposes it as the
     * interface.
     */
    @ActivityScope
    @Provides
    CommentDetailsContract.Model provideDetailsModel(CommentDetailsModel model) {
        return model;
    }
}
