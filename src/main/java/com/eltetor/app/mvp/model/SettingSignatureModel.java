/*
 * Wraps the app service's user-profile calls: one fetch of a user's info and five single-field
 * updates (personalized text, birthday, region, sex and background). Each method obtains the
 * Retrofit service from the repository manager, makes one request, and unwraps the response
 * envelope. The fetch returns the result object, while each update returns the envelope's status
 * code string. The user id arrives as a string and is turned into an Integer before each update
 * request.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.app.mvp.contract.SettingSignatureContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class SettingSignatureModel extends BaseModel implements SettingSignatureContract.Model {

    @Inject
    public SettingSignatureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<User> getUserInfo(String userId) {
        // Emits the User payload; a null result makes Observable.just throw, so the stream errors
        // instead of emitting.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getUserInfo(userId).flatMap(new Function<Entity<User>, ObservableSource<User>>() {
            @Override
            public ObservableSource<User> apply(Entity<User> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getResult());
            }
        });
    }

    @Override
    public Observable<String> updateUserInfo(String id, String userId, String personalized) {
        // Integer.valueOf throws NumberFormatException here, before any Observable exists, if
        // userId is not a decimal integer such as "42"; a null userId fails the same way, so the
        // caller sees a thrown exception rather than an onError.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateUserInfo(id,Integer.valueOf(userId),personalized).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                // Updates emit only the envelope's code, not its result, so the caller gets the
                // status code rather than any payload.
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }

    @Override
    public Observable<String> updateBirthday(String id, String userId, String birthday) {
        // The birthday string is sent unchanged; any date format check is left to the server.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateBirthday(id,Integer.valueOf(userId),birthday).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }

    @Override
    public Observable<String> updateRegion(String id, String userId, String province, String city, String area) {
        // province, city and area are sent as three separate fields, in that order, after the
        // numeric user id.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateRegion(id,Integer.valueOf(userId),province,city,area).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }

    @Override
    public Observable<String> updateSex(String id, String userId, int sex) {
        // sex is already an int and is passed through without conversion; only userId is parsed.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateSex(id,Integer.valueOf(userId),sex).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }

    @Override
    public Observable<String> updateBackground(String id, String userId, String path) {
        // The path string is forwarded as given; this method uploads nothing itself.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateBackground(id,Integer.valueOf(userId),path).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }
}
