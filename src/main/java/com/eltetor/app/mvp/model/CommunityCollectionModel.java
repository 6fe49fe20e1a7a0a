/*
 * Fetches a user's collected community items one page at a time, for a fragment-scoped screen.
 * getCommunityCollectionList passes the uid, page number and Type to CommunityService and emits
 * only the ListEntry result from the Entity envelope.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.CommunityService;
import com.eltetor.app.entity.CommunityCollection;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.contract.CommunityCollectionContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Fragment-scoped, unlike the activity-scoped models, so one instance is shared within a
 * fragment's component graph.
 */
@FragmentScope
public class CommunityCollectionModel extends BaseModel
        implements CommunityCollectionContract.Model {
    @Inject
    public CommunityCollectionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The uid comes from the caller rather than UserData. A null result in the envelope reaches
     * subscribers as onError, because Observable.just rejects null.
     */
    @Override
    public Observable<ListEntry<CommunityCollection>> getCommunityCollectionList(String uid, int pagenum,int Type) {
        return mRepositoryManager.obtainRetrofitService(CommunityService.class).getCommunityCollectionList(uid, pagenum, Type).flatMap(new Function<Entity<ListEntry<CommunityCollection>>, ObservableSource<ListEntry<CommunityCollection>>>() {
            @Override
            public ObservableSource<ListEntry<CommunityCollection>> apply(Entity<ListEntry<CommunityCollection>> recommendNewsListEntity) throws Exception {
                return Observable.just(recommendNewsListEntity.getResult());
            }
        });
    }

}
