/*
 * Loads the banner list for TabMyFragment through AppService and returns it without the Entity
 * wrapper.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.TabMyBanner;
import com.eltetor.app.mvp.contract.TabMyFragmentContract;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

/**
 * Carries no scope annotation, so how long an instance lives is decided by the component that
 * provides it.
 */
public class TabMyFragmentModel extends BaseModel implements TabMyFragmentContract.Model {

    @Inject
    public TabMyFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Delegates to BaseModel's cleanup; this class holds nothing extra to release.
        super.onDestroy();
    }

    @Override
    public Observable<List<TabMyBanner>> getBanner() {
        Observable<Entity<List<TabMyBanner>>>listObservable = mRepositoryManager.obtainRetrofitService(AppService.class).getBanner();
        // Maps each response to its list with Observable.just; a null list makes just throw and
        // the stream ends with an error, while an empty list passes through as is.
        return listObservable.flatMap(new Function<Entity<List<TabMyBanner>>, ObservableSource<List<TabMyBanner>>>() {
            @Override
            public ObservableSource<List<TabMyBanner>> apply(@NonNull Entity<List<TabMyBanner>> recommendNewsListEntity) throws Exception {
                List<TabMyBanner> recommendNewsList = recommendNewsListEntity.getResult();
                return Observable.just(recommendNewsList);
            }
        });
    }
}
