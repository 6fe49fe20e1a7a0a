/*
 * Fetches one page of video search results for a keyword. The repository manager supplies the
 * Retrofit search service, the request asks for ten items from an offset, and the response
 * envelope is unwrapped to its payload.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.SearchVideoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.mvp.contract.SearchVideoContract;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class SearchVideoModel extends BaseModel implements SearchVideoContract.Model {

    @Inject
    public SearchVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SearchVideo> getListNews(String channelId,int start,String keyword) {
        SearchVideoService newsService = mRepositoryManager.obtainRetrofitService(SearchVideoService.class);
        // channelId is not passed on; only the keyword, the offset, a page size of 10 and the
        // video type string reach the service.
        Observable<Entity<SearchVideo>> listNews = newsService.getListNews(keyword,start,10,"video");
        return listNews.flatMap(new Function<Entity<SearchVideo>, ObservableSource<SearchVideo>>() {
            @Override
            public ObservableSource<SearchVideo> apply(Entity<SearchVideo> listEntity) throws Exception {
                // A null result in the envelope makes Observable.just throw, which flatMap turns
                // into an error on the returned stream.
                return Observable.just(listEntity.getResult());
            }
        });
    }
}
