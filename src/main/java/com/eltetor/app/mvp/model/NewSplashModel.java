/*
 * Requests an HttpToken from AppService, passing the app id and signature through unchanged and
 * unwrapping the Entity envelope, so the presenter receives the token object alone.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.app.mvp.contract.NewSplashContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope //Dagger
public class NewSplashModel extends BaseModel implements NewSplashContract.Model {

    @Inject
    public NewSplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Observable<HttpToken> getToken(String appid, String sign) {
        // Each envelope becomes one HttpToken; a null result makes Observable.just throw, so a
        // reply without a token reaches the subscriber as onError rather than as a null item.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getToken(appid, sign).flatMap(new Function<Entity<HttpToken>, ObservableSource<HttpToken>>() {
            @Override
            public ObservableSource<HttpToken> apply(Entity<HttpToken> httpToken) throws Exception {
                HttpToken result = httpToken.getResult();
                return Observable.just(result);
            }
        });
    }
}
