/*
 * Requests the details for one withdrawal id through ReaPacketManagementService and returns them
 * as the plain String carried in the response.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.ReaPacketManagementService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * ActivityScope gives one instance per activity component.
 */
@ActivityScope
public class WithdrawalsDetailsModel extends BaseModel implements WithdrawalsDetailsContract.Model {

    @Inject
    public WithdrawalsDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<String> getInfo(String id) {
        // The id goes straight to the service; nothing here checks it for null or empty.
        Observable<Entity<String>>listObservable = mRepositoryManager.obtainRetrofitService(ReaPacketManagementService.class).getWithdrawalsDetails(id);
        return listObservable.flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull Entity<String> recommendNewsListEntity) throws Exception {
                // The result is emitted as is; a null string makes Observable.just throw, so the
                // caller sees an error rather than an empty value.
                String recommendNewsList = recommendNewsListEntity.getResult();
                return Observable.just(recommendNewsList);
            }
        });
    }

}
