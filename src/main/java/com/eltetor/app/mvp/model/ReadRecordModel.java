/*
 * Fetches, deletes and clears a user's reading records through ReadRecordService, which it asks
 * the repository manager for on each call. Each data method returns an RxJava Observable built
 * from the service call plus one flatMap. The list query unwraps the Entity to its result, while
 * the two deletion calls pass the Entity through whole. The class keeps no fields of its own
 * beyond what the constructor hands to BaseModel.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReadRecordService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ReadRecord;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.ReadRecordContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Scoped with ActivityScope and built only through the injected constructor, which takes the
 * repository manager.
 */
@ActivityScope
public class ReadRecordModel extends BaseModel implements ReadRecordContract.Model {
    @Inject
    public ReadRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The user id is read from UserData when this method runs, not when the Observable is
     * subscribed, so it belongs to whoever is current at call time. The flatMap swaps each Entity
     * for its result list; a null result makes Observable.just throw, and the stream ends with
     * that error.
     */
    @Override
    public Observable<List<ReadRecord>> getReadRecordList(int pagenum) {
        String userId = UserData.getInstance().getUserId();
        return mRepositoryManager.obtainRetrofitService(ReadRecordService.class).getReadRecordList(userId, pagenum)
                .flatMap(new Function<Entity<List<ReadRecord>>, ObservableSource<List<ReadRecord>>>() {
                    @Override
                    public ObservableSource<List<ReadRecord>> apply(Entity<List<ReadRecord>> listEntity) throws Exception {
                        return Observable.just(listEntity.getResult());
                    }
                });
    }


    /**
     * ids goes to the service exactly as given, with no splitting or checks here, and the response
     * Entity is re-emitted unchanged so the caller can inspect it.
     */
    @Override
    public Observable<Entity> removeReadRecord(String ids) {
        return mRepositoryManager.obtainRetrofitService(ReadRecordService.class).removeReadRecord(ids)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity listEntity) throws Exception {
                        return Observable.just(listEntity);
                    }
                });
    }

    /**
     * Unlike getReadRecordList, the user id comes from the caller rather than from UserData.
     */
    @Override
    public Observable<Entity> emptyReadRecord(String uid) {
        return mRepositoryManager.obtainRetrofitService(ReadRecordService.class).emptyReadRecord(uid)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity listEntity) throws Exception {
                        return Observable.just(listEntity);
                    }
                });
    }


}
