/*
 * Reads a user's red-packet withdrawal info and submits withdrawal requests through
 * ReaPacketManagementService, obtained from the repository manager on each call. getInfo unwraps
 * the Entity to its result, while withdraw re-emits the response Entity whole so the caller can
 * inspect it. Unlike the other models here, it carries no scope annotation.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RedPacketWithdrawals;
import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Without a scope annotation, Dagger builds a new instance for each injection request.
 */
public class RedPacketWithdrawalsModel extends BaseModel implements RedPacketWithdrawalsContract.Model {
    @Inject
    public RedPacketWithdrawalsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the one-argument getInfo overload of the service, which is separate from the
     * two-argument overload RedEnvelopesCampaignModel calls. A null result makes Observable.just
     * throw.
     */
    @Override
    public Observable<RedPacketWithdrawals> getInfo(String uid) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getInfo(uid)
                .flatMap(new Function<Entity<RedPacketWithdrawals>, ObservableSource<RedPacketWithdrawals>>() {
                    @Override
                    public ObservableSource<RedPacketWithdrawals> apply(Entity<RedPacketWithdrawals> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getResult());
                    }
                });
    }

    /**
     * amount is a String that goes to the service unparsed, so this method checks neither its
     * number format nor its range.
     */
    @Override
    public Observable<Entity> withdraw(String uid, String amount) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).withdraw(uid, amount)
                .flatMap(new Function<Entity, ObservableSource<Entity>>() {
                    @Override
                    public ObservableSource<Entity> apply(Entity entity) throws Exception {
                        return Observable.just(entity);
                    }
                });
    }
}
