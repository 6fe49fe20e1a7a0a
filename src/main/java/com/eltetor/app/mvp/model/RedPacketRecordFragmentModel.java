/*
 * Serves two paged record queries for a fragment, present records and red-packet records, from
 * ReaPacketManagementService. Both methods take a user id and a page number, call the service
 * obtained from the repository manager and unwrap the Entity's result with flatMap. The class uses
 * FragmentScope rather than ActivityScope and keeps no fields.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.PresentRecord;
import com.eltetor.app.entity.RedPacketRecord;
import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class RedPacketRecordFragmentModel extends BaseModel implements RedPacketRecordFragmentContract.Model {
    @Inject
    public RedPacketRecordFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls getPresentRecord1 and emits one PresentRecord object rather than a list, because the
     * service wraps a single PresentRecord in the Entity. A null result makes Observable.just
     * throw.
     */
    @Override
    public Observable<PresentRecord> getPresentRecord(String uid, int redPacketPage) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getPresentRecord1(uid, redPacketPage)
                .flatMap(new Function<Entity<PresentRecord>, ObservableSource<PresentRecord>>() {
                    @Override
                    public ObservableSource<PresentRecord> apply(Entity<PresentRecord> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }

    /**
     * Emits the page's records as one List. The page number reaches the service unchanged, so this
     * method sets no page base and does no bounds checks.
     */
    @Override
    public Observable<List<RedPacketRecord>> getRedPacketRecord(String uid, int redPacketPage) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getRedPacketRecord(uid, redPacketPage)
                .flatMap(new Function<Entity<List<RedPacketRecord>>, ObservableSource<List<RedPacketRecord>>>() {
                    @Override
                    public ObservableSource<List<RedPacketRecord>> apply(Entity<List<RedPacketRecord>> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }
}
