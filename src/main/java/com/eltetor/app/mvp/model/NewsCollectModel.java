/*
 * Loads one page of a user's collected news from NewsCollectService and unwraps the Entity
 * envelope, so the fragment-scoped presenter gets a ListEntry of CollectNews.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.NewsCollectService;
import com.eltetor.app.entity.CollectNews;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.contract.NewsCollectContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@FragmentScope
public class NewsCollectModel extends BaseModel implements NewsCollectContract.Model {
    private Application mApplication;
    private Gson mGson;

    @Inject
    public NewsCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ListEntry<CollectNews>> getNewsCollectList(String uid, int page) {
        NewsCollectService newsService = mRepositoryManager.obtainRetrofitService(NewsCollectService.class);
        // Only uid and page vary between requests; the third and fourth arguments are fixed at 0
        // and 1 for every request made by this model.
        Observable<Entity<ListEntry<CollectNews>>> listNews = newsService.getListNews(uid,page,0,1);

        // One ListEntry is emitted per envelope; if the result is null, Observable.just throws and
        // the stream ends with onError instead of emitting an empty page.
        return listNews.flatMap(new Function<Entity<ListEntry<CollectNews>>, ObservableSource<ListEntry<CollectNews>>>() {
            @Override
            public ObservableSource<ListEntry<CollectNews>> apply(Entity<ListEntry<CollectNews>> listEntity) throws Exception {
                return Observable.just(listEntity.getResult());
            }
        });
    }
}
