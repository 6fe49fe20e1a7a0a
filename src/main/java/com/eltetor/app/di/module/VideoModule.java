/*
 * Dagger module that binds the video tab's View to the instance given at construction, and its
 * Model to an injected VideoModel, each once per @FragmentScope.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoContract;
import com.eltetor.app.mvp.model.VideoModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoModule {
    private VideoContract.View view;

    public VideoModule(VideoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoContract.View provideTabVideoView() {
        return view;
    }


    @FragmentScope
    @Provides
    VideoContract.Model provideTabVideoModel(VideoModel model) {
        return model;
    }
}
