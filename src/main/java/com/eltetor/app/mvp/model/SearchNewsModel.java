/*
 * Turns a keyword search into one page of news results. It asks the repository manager for the
 * Retrofit search service, requests ten items from the given offset, and unwraps the response
 * envelope so callers receive only its payload. One instance is kept per fragment scope.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.SearchNewsService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.SearchNews;
import com.eltetor.app.mvp.contract.SearchNewsContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@FragmentScope
public class SearchNewsModel extends BaseModel implements SearchNewsContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SearchNews> getSearchNewsList(int start,String keyWord) {
        SearchNewsService newsService = mRepositoryManager.obtainRetrofitService(SearchNewsService.class);
        // The first argument is passed as null, the page size is fixed at 10, and the last string
        // selects news; start and keyWord are handed through unchanged.
        Observable<Entity<SearchNews>> listNews = newsService.getListNews(null, start, 10,keyWord,"news");
        return listNews.flatMap(new Function<Entity<SearchNews>, ObservableSource<SearchNews>>() {
            @Override
            public ObservableSource<SearchNews> apply(Entity<SearchNews> listEntity) throws Exception {
                // If the envelope's result is null, Observable.just throws inside apply, so the
                // stream ends with an error instead of an item.
                return Observable.just(listEntity.getResult());
            }
        });
    }
}
