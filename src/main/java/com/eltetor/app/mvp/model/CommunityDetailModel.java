/*
 * Loads one community post as a Chat for the detail screen, and inherits AppModel's share,
 * comment, like and follow requests. getDetail sends the post id to CommunityService and unwraps
 * the result. Gson and Application are injected and cleared in onDestroy after the base cleanup.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.CommunityService;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.CommunityDetailContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class CommunityDetailModel extends AppModel
        implements CommunityDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommunityDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * super.onDestroy runs AppModel's and then BaseModel's cleanup before the two references are
     * cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Sends only the post id, with no user id, unlike most of the inherited calls.
     */
    @Override
    public Observable<Chat> getDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(CommunityService.class).getCommunityDetail(id).flatMap(new Function<Entity<Chat>, ObservableSource<Chat>>() {
            @Override
            public ObservableSource<Chat> apply(Entity<Chat> chatEntity) throws Exception {
                return Observable.just(chatEntity.getResult());
            }
        });
    }
}
