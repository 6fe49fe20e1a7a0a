/*
 * Sends profile edits for sex, birthday, region, background and head portrait to AppService and
 * reduces each reply to its status code string. Every method follows the same path: obtain the
 * AppService proxy from the repository manager, convert the string uid to an Integer, call one
 * endpoint, then flatMap the Entity envelope to its getCode value. Presenters subscribe to the
 * returned Observable and compare that code.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.NewAccountContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/*
* NewAccount Model
*
* */
@ActivityScope //Dagger
public class NewAccountModel extends BaseModel implements NewAccountContract.Model {

    @Inject
    public NewAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*修改性别接口*/
    @Override
    public Observable<String> updateSex(String id,String uid,int sex) {
        // Integer.valueOf throws NumberFormatException for a null or non-numeric uid, and it does
        // so here, before any Observable exists, so the caller gets a thrown exception rather than
        // an onError; "123" simply becomes 123.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateSex(id,Integer.valueOf(uid),sex)
                .flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                        // Only the envelope's code is passed on and its result payload is dropped,
                        // so callers judge success by comparing this string.
                        return Observable.just(recommendNewsListEntity.getCode());
                    }
                });
    }



    /*修改生日接口*/
    @Override
    public Observable<String> updateBirthday(String id,String uid,String birthday) {
        // The birthday string is forwarded without parsing or checking, so its format is whatever
        // the caller supplies.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateBirthday(id,Integer.valueOf(uid),birthday).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getCode());
                    }
                });
    }

    /*修改地区接口*/
    @Override
    public Observable<String> updateRegion(String id,String uid, String addressprovince, String addresscity, String addresscounty) {
        // The three region parts go to the service in province, city, county order, matching this
        // method's own parameter order.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateRegion(id,Integer.valueOf(uid),addressprovince,addresscity,addresscounty).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getCode());
                    }
                });
    }

    /*修改背景接口*/
    @Override
    public Observable<String> updateBackground(String path, String id, String uid) {
        // This method takes path first, but the service receives it last, after id and the parsed
        // uid; keep this reordering in step if either signature changes.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateBackground(id,Integer.valueOf(uid),path).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getCode());
                    }
                });
    }

    @Override
    public Observable<String> updateHeadPortrait(String url, String id, String uid) {
        // Same reordering as updateBackground: url is the first parameter here and the last
        // argument of the service call.
        return mRepositoryManager.obtainRetrofitService(AppService.class).updateHeadPortrait(id,Integer.valueOf(uid),url).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getCode());
                    }
                });
    }

}
