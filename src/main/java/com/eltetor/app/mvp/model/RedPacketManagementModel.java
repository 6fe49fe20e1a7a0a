/*
 * Loads red-packet management header info for a user and a list of prize winners, both from
 * ReaPacketManagementService, which it obtains from the repository manager on each call. Each
 * method maps the service's Entity response to its result with flatMap and Observable.just, so
 * callers receive only the payload. The two methods share no state in this class, so they need no
 * call order.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RedPacketManagementTopInfo;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.app.mvp.contract.RedPacketManagementContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RedPacketManagementModel extends BaseModel implements RedPacketManagementContract.Model {
    @Inject
    public RedPacketManagementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The userId comes from the caller rather than from UserData. A null result from the Entity
     * makes Observable.just throw, and the stream ends with that error.
     */
    @Override
    public Observable<RedPacketManagementTopInfo> getReaPacketManagementInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getReaPacketManagementInfo(userId)
                .flatMap(new Function<Entity<RedPacketManagementTopInfo>, ObservableSource<RedPacketManagementTopInfo>>() {
                    @Override
                    public ObservableSource<RedPacketManagementTopInfo> apply(Entity<RedPacketManagementTopInfo> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }

    /**
     * Sends no user or page argument; the whole result list arrives as one item rather than item
     * by item, and a null list makes Observable.just throw.
     */
    @Override
    public Observable<List<RedPacketManagementWinningThePrize>> getWinningThePrizeList() {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getWinningThePrizeList()
                .flatMap(new Function<Entity<List<RedPacketManagementWinningThePrize>>, ObservableSource<List<RedPacketManagementWinningThePrize>>>() {
                    @Override
                    public ObservableSource<List<RedPacketManagementWinningThePrize>> apply(Entity<List<RedPacketManagementWinningThePrize>> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }
}
