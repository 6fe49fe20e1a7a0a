/*
 * Publishes a community post through CommunityService. sendCommunity adds the current user id from
 * UserData to the caller's fields and maps the Entity response to its isOk value. The injected
 * Gson and Application are held until onDestroy clears them.
 */
package com.eltetor.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.eltetor.app.api.service.CommunityService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.ReleaseCommunityContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class ReleaseCommunityModel extends BaseModel implements ReleaseCommunityContract.Model {
    /**
     * Both fields are set once by the constructor and set to null in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ReleaseCommunityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * Nulling the references after super.onDestroy leaves the destroyed model holding neither the
     * Application nor the Gson instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The arguments reach the service in a different order from this signature: types, then the
     * user id, then channelId, img, videoUrl, title and text. The user id is read when this method
     * runs. Only isOk is emitted, so the Boolean payload inside the Entity is dropped.
     */
    @Override
    public Observable<Boolean> sendCommunity(String types, String channelId, String img, String videoUrl, String title, String text) {
        return mRepositoryManager.obtainRetrofitService(CommunityService.class).sendCommunity(types, UserData.getInstance().getUserId(), channelId, img, videoUrl, title, text)
                .flatMap(new Function<Entity<Boolean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Entity<Boolean> booleanEntity) throws Exception {
                        return Observable.just(booleanEntity.isOk());
                    }
                });
    }


}
