/*
 * Fetches the video channel data through VideoService and returns the NewsChannelModule inside the
 * response.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.VideoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.VideoContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component.
 */
@FragmentScope
public class VideoModel extends AppModel implements VideoContract.Model {

    @Inject
    public VideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<NewsChannelModule> getVideoChannel() {
        // The service is looked up from the repository manager on each call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getVideoChannel()
                .flatMap(new Function<Entity<NewsChannelModule>, ObservableSource<NewsChannelModule>>() {
                    @Override
                    public ObservableSource<NewsChannelModule> apply(@NonNull Entity<NewsChannelModule> newsChannelModuleEntity) throws Exception {
                        // Unwraps the result; if it is null, Observable.just throws and the
                        // subscriber receives onError.
                        return Observable.just(newsChannelModuleEntity.getResult());
                    }
                });
    }
}
