/*
 * Requests an access token from AppService with an app id and a signature, and returns the
 * HttpToken inside the response Entity as an Observable.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.app.mvp.contract.SplashContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Dagger's ActivityScope gives one instance per activity component, built with the injected
 * repository manager.
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpToken> getToken(String appid, String sign) {
        Observable<Entity<HttpToken>> token = mRepositoryManager
                .obtainRetrofitService(AppService.class)
                .getToken(appid, sign);
        // Strips the Entity wrapper; a null result makes Observable.just throw, so the stream
        // errors instead of emitting.
        return token.flatMap(new Function<Entity<HttpToken>, ObservableSource<HttpToken>>() {
            @Override
            public ObservableSource<HttpToken> apply(@NonNull Entity<HttpToken> httpToken) throws Exception {
                HttpToken httpToken1 = httpToken.getResult();
                return Observable.just(httpToken1);
            }
        });

    }


    /**
     * Empty body: it neither calls BaseModel's onDestroy nor releases anything.
     */
    @Override
    public void onDestroy() {

    }
}
