/*
 * Serves the news detail screen by loading one news item's detail and recording a read for the
 * logged-in user. Each response is mapped to its result or its code. Other calls come from
 * AppModel.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.entity.NewsDetail;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Gson and Application are field-injected (NewsDetailModel_MembersInjector writes them), so the
 * fields stay package-private.
 */
@ActivityScope
public class NewsDetailModel extends AppModel implements NewsDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger fills the two annotated fields only after this constructor returns, so they are still
     * null inside it.
     */
    @Inject
    public NewsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The second argument is sent as the uid query (the presenter passes the user id).
     */
    @Override
    public Observable<NewsDetail> getNewsDetail(String newsId, String token) {
        // Emits only the detail body; a null body fails the stream because just rejects null.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsDetail(newsId, token)
                .flatMap(entity -> Observable.just(entity.getResult()));
    }

    /**
     * Records that the logged-in user read this news; emits the response code.
     */
    @Override
    public Observable<String> addReadRrecord(String id) {
        // The user id is read from UserData when the call is made, not when the model is built, so
        // it reflects whoever is logged in at that moment.
        return mRepositoryManager.obtainRetrofitService(NewsService.class)
                .addReadRrecord(UserData.getInstance().getUserId(), id)
                .flatMap(entity -> Observable.just(entity.getCode()));
    }
}
