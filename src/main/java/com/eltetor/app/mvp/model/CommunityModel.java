/*
 * Fetches one page of a community channel's posts through the community service and hands the
 * presenter only the page result. The injected Gson and Application are held until onDestroy
 * clears them.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.CommunityService;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.contract.CommunityContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ActivityScope like CommunityFragmentModule, which installs it.
 */
@ActivityScope
public class CommunityModel extends BaseModel implements CommunityContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommunityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The references are cleared after the base cleanup, so the destroyed screen's model keeps
        // no Application or Gson alive.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * One page of a channel's posts, 10 per page.
     */
    @Override
    public Observable<ListEntry<Chat>> getCommunityList(String topicId, int pageNo) {
        // The page size is a literal, not a parameter, so changing it means changing this call. A
        // null result fails the stream because just rejects null.
        return mRepositoryManager.obtainRetrofitService(CommunityService.class).getCommunityList(topicId, pageNo, 10)
                .flatMap(entity -> Observable.just(entity.getResult()));
    }
}
