/*
 * Fetches red-envelope campaign info from ReaPacketManagementService for an invitation code and an
 * id, returning an Observable of the unwrapped result. The service is obtained from the repository
 * manager on each call, and the model keeps no state of its own.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RedEnvelopesCampaignNetInfo;
import com.eltetor.app.mvp.contract.RedEnvelopesCampaignContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class RedEnvelopesCampaignModel extends BaseModel implements RedEnvelopesCampaignContract.Model {
    @Inject
    public RedEnvelopesCampaignModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both arguments reach the service unchanged and in the same order. The flatMap emits only the
     * Entity's result, and a null result makes Observable.just throw, so subscribers get an error
     * instead of an item.
     */
    @Override
    public Observable<RedEnvelopesCampaignNetInfo> getInfo(String invitationcode, String id) {
        return mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getInfo(invitationcode, id)
                .flatMap(new Function<Entity<RedEnvelopesCampaignNetInfo>, ObservableSource<RedEnvelopesCampaignNetInfo>>() {
                    @Override
                    public ObservableSource<RedEnvelopesCampaignNetInfo> apply(Entity<RedEnvelopesCampaignNetInfo> recommendNewsListEntity) throws Exception {
                        return Observable.just(recommendNewsListEntity.getResult());
                    }
                });
    }
}
