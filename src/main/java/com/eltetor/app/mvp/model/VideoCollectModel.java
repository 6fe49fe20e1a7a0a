/*
 * Fetches a user's collected videos for a given pi through VideoCollectService and returns the
 * ListEntry inside the response.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.VideoCollectService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.VideoCollect;
import com.eltetor.app.mvp.contract.VideoCollectContract;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Has no scope annotation, so its lifetime follows the component that injects it.
 */
public class VideoCollectModel extends BaseModel implements VideoCollectContract.Model {

    @Inject
    public VideoCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ListEntry<VideoCollect>> getListNews(String uid, int pi) {
        VideoCollectService newsService = mRepositoryManager.obtainRetrofitService(VideoCollectService.class);
        // Only uid and pi vary between calls; the third and fourth arguments are always 1 and 2.
        Observable<Entity<ListEntry<VideoCollect>>> listNews = newsService.getListNews(uid,pi,1, 2);
        // Unwraps the Entity; a null ListEntry makes just throw, so the subscriber gets onError
        // instead of an item.
        return listNews.flatMap(new Function<Entity<ListEntry<VideoCollect>>, ObservableSource<ListEntry<VideoCollect>>>() {
            @Override
            public ObservableSource<ListEntry<VideoCollect>> apply(@NonNull Entity<ListEntry<VideoCollect>> listEntity) throws Exception {
                return Observable.just(listEntity.getResult());
            }
        });
    }

}
