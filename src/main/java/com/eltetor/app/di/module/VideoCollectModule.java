/*
 * Dagger module binding the VideoCollectContract View and Model under FragmentScope.
 * provideVideoCollectView returns the view handed to the constructor, and provideVideoCollectModel
 * returns the injected VideoCollectModel as the contract Model. Because the only constructor takes
 * the view, the module must be passed to the component builder.
 */
package com.eltetor.app.di.module;

import com.eltetor.app.mvp.contract.VideoCollectContract;
import com.eltetor.app.mvp.model.VideoCollectModel;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class VideoCollectModule {
    private VideoCollectContract.View view;

    /**
     * 构建VideoCollectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VideoCollectModule(VideoCollectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VideoCollectContract.View provideVideoCollectView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    VideoCollectContract.Model provideVideoCollectModel(VideoCollectModel model) {
        return model;
    }
}
