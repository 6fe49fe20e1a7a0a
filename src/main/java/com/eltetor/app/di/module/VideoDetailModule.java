/*
 * Dagger module that binds the video detail screen's View to the instance passed to its
 * constructor, and its Model to an injected VideoDetailModel, both under @ActivityScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoDetailContract;
import com.eltetor.app.mvp.model.VideoDetailModel;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDetailModule {
    private VideoDetailContract.View view;

    /**
     * 构建VideoDetailModule时,将View的实现类传进来
     */
    public VideoDetailModule(VideoDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoDetailContract.View provideVideoDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    VideoDetailContract.Model provideVideoDetailModel(VideoDetailModel model) {
        return model;
    }
}
