/*
 * Loads one page of a special news list for a channel. The repository manager supplies the news
 * Retrofit service, the request asks for ten items, and the response envelope is unwrapped to its
 * list payload. The injected Gson and Application are held from construction until onDestroy
 * clears them.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.contract.SpecialNewsContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class SpecialNewsModel extends AppModel implements SpecialNewsContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SpecialNewsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the references drops the model's hold on the Gson and Application once it is
        // destroyed; later use of either field would see null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ListEntry<News>> getSpecialNewsList(String channelId, int start) {
        // The page size 10 comes before start in this call, the reverse of this method's own
        // parameter order.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getSpecialNewsList(channelId, 10, start).flatMap(new Function<Entity<ListEntry<News>>, ObservableSource<ListEntry<News>>>() {
            @Override
            public ObservableSource<ListEntry<News>> apply(Entity<ListEntry<News>> listNewsEntity) throws Exception {
                return Observable.just(listNewsEntity.getResult());
            }
        });
    }
}
