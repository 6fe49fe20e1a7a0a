/*
 * Provides VideoDetailContract with one video's details and a list of related items, both through
 * VideoService. The model also holds the Gson and the Application given by injection and drops
 * both references when destroyed. Each call uses the current user id or fixed arguments and
 * returns only the result inside the response Entity.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.VideoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.Video;
import com.eltetor.app.mvp.contract.VideoDetailContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * ActivityScope gives one instance per activity component.
 */
@ActivityScope
public class VideoDetailModel extends AppModel implements VideoDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so a destroyed model no longer keeps the Application or
        // Gson reachable.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Video> getVideoDetail(String contentId) {
        // Read on each call, so the detail request carries the user id UserData holds at that
        // moment.
        String userId = UserData.getInstance().getUserId();
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getVideoDetail(contentId,userId)
                .flatMap(new Function<Entity<Video>, ObservableSource<Video>>() {
                    @Override
                    public ObservableSource<Video> apply(@NonNull Entity<Video> videoEntity) throws Exception {
                        return Observable.just(videoEntity.getResult());
                    }
                });
    }

    @Override
    public Observable<List<News>> getRecommendVideoList(String contentId) {
        // Passes the fixed "video" and 4 along with the content id.
        Observable<Entity<List<News>>> listNews = mRepositoryManager.obtainRetrofitService(VideoService.class).getRecommendVideoList("video",4,contentId);
        return listNews.flatMap(new Function<Entity<List<News>>, ObservableSource<List<News>>>() {
            @Override
            public ObservableSource<List<News>> apply(@NonNull Entity<List<News>> listEntity) throws Exception {
                // A null result becomes an error, because Observable.just does not accept null.
                return Observable.just(listEntity.getResult());
            }
        });
    }


}
