/*
 * Loads a video tab's content: a page of list items via NewsService and the banner items via
 * VideoService, each service obtained from the repository manager when its method is called.
 * getListNews returns the response Entity whole, while getVideoBanner strips it down to the list
 * inside.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.api.service.VideoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.TabVideoContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * FragmentScope keeps one instance per fragment component.
 */
@FragmentScope
public class TabVideoModel extends AppModel implements TabVideoContract.Model {

    @Inject
    public TabVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<Entity<ListNews>> getListNews(String channelId, int pi,Long date) {
        NewsService newsService = mRepositoryManager.obtainRetrofitService(NewsService.class);
        // Same request as the news tab: pi and date are passed with the fixed 10, a null fourth
        // argument and the current user id from UserData.
        Observable<Entity<ListNews>> listNews = newsService.getListNews(channelId,pi,10,null,date, UserData.getInstance().getUserId());
        // Returns the Entity unchanged, leaving the caller to read the result and any other
        // fields.
        return  listNews.flatMap(new Function<Entity<ListNews>, ObservableSource<Entity<ListNews>>>() {
            @Override
            public ObservableSource<Entity<ListNews>> apply(@NonNull Entity<ListNews> listEntity) throws Exception {
                return Observable.just(listEntity);
            }
        });
    }

    @Override
    public Observable<List<News>> getVideoBanner(String channelId) {
        // The banner request goes to VideoService, unlike the list, which uses NewsService.
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getVideoBanner(channelId)
                .flatMap(new Function<Entity<List<News>>, ObservableSource<List<News>>>() {
                    @Override
                    public ObservableSource<List<News>> apply(@NonNull Entity<List<News>> listEntity) throws Exception {
                        // A null result makes Observable.just throw, turning the emission into an
                        // error.
                        return Observable.just(listEntity.getResult());
                    }
                });
    }
}
