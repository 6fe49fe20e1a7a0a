/*
 * Loads one page of a special video list for a channel through the video Retrofit service. It
 * requests ten items from an offset and unwraps the response envelope to its list payload. Gson
 * and Application come in by field injection after construction, so they are null inside the
 * constructor and are cleared again by onDestroy.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.VideoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.contract.SpecialVideoContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class SpecialVideoModel extends AppModel implements SpecialVideoContract.Model {

    /**
     * Package-private so the members injector in this package can set it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SpecialVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ListEntry<News>> getSpecialNewsList(String channelId, int start) {
        // The size 10 is passed before start, matching the service's argument order rather than
        // this method's.
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getSpecicalVideoList(channelId,10,start).flatMap(new Function<Entity<ListEntry<News>>, ObservableSource<ListEntry<News>>>() {
            @Override
            public ObservableSource<ListEntry<News>> apply(Entity<ListEntry<News>> listNewsEntity) throws Exception {
                return Observable.just(listNewsEntity.getResult());
            }
        });
    }
}
