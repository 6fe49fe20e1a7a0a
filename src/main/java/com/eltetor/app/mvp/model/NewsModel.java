/*
 * Loads the list of news channels for the news fragment's presenter and passes on only the
 * response's result. It keeps the injected Gson and Application until onDestroy nulls them.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.NewsContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment-scoped, so it lives with the fragment's component rather than an activity's.
 */
@FragmentScope
public class NewsModel extends BaseModel implements NewsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The news channel tabs. A null result ends the stream with an error.
     */
    @Override
    public Observable<NewsChannelModule> getNewsChannel() {
        // The request sends no user or page arguments, so every call asks for the same channel
        // list.
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getNewsChannelList()
                .flatMap(entity -> Observable.just(entity.getResult()));
    }
}
