/*
 * Loads recommended news, top news, menu entries and a global-toast flag from NewsService,
 * obtained from the repository manager on each call. Each data method applies one flatMap to the
 * service response: getNewList, getRecommendTopNews, getMenuInfoPaging and globalToastIsShow
 * unwrap the Entity to its result, while getOldRecommendNewList and getRecommendNewList pass the
 * whole Entity through. The three paged calls send the fixed value 10 right after the page number.
 * The class extends AppModel rather than BaseModel and keeps no fields of its own.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.IsShowGlobalToastInfo;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.OldRecommendNewsList;
import com.eltetor.app.entity.RecommendNewsList;
import com.eltetor.app.entity.RightMenuNetBean;
import com.eltetor.app.mvp.contract.RecommendNewContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class RecommendNewModel extends AppModel implements RecommendNewContract.Model {


    @Inject
    public RecommendNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Sends page, the fixed 10 and hourlytimeD in that order and emits only the result; a null
     * result makes Observable.just throw, ending the stream with an error.
     */
    @Override
    public Observable<OldRecommendNewsList> getNewList(int page, String hourlytimeD) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getRecommentListNews(page, 10, hourlytimeD)
                .flatMap(new Function<Entity<OldRecommendNewsList>, ObservableSource<OldRecommendNewsList>>() {
                    @Override
                    public ObservableSource<OldRecommendNewsList> apply(Entity<OldRecommendNewsList> listEntity) throws Exception {
                        return Observable.just(listEntity.getResult());
                    }
                });
    }

    /**
     * Takes the same arguments as getNewList plus t, but calls getRecommenNews and emits the full
     * Entity, so the caller gets the wrapper and not only its payload.
     */
    @Override
    public Observable<Entity<OldRecommendNewsList>> getOldRecommendNewList(int page, String hourlytimeD, Long t) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getRecommenNews(page, 10, hourlytimeD, t)
                .flatMap(new Function<Entity<OldRecommendNewsList>, ObservableSource<Entity<OldRecommendNewsList>>>() {
                    @Override
                    public ObservableSource<Entity<OldRecommendNewsList>> apply(Entity<OldRecommendNewsList> listEntity) throws Exception {
                        return Observable.just(listEntity);
                    }
                });
    }

    /**
     * Adds type after t to the getOldRecommendNewList arguments and targets getRecommenNewsList;
     * the response Entity is re-emitted unchanged.
     */
    @Override
    public Observable<Entity<RecommendNewsList>> getRecommendNewList(int page, String hourlytimeD, Long t, int type) {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getRecommenNewsList(page, 10, hourlytimeD, t, type)
                .flatMap(new Function<Entity<RecommendNewsList>, ObservableSource<Entity<RecommendNewsList>>>() {
                    @Override
                    public ObservableSource<Entity<RecommendNewsList>> apply(Entity<RecommendNewsList> listEntity) throws Exception {
                        return Observable.just(listEntity);
                    }


                });
    }


    /**
     * Takes no arguments and emits the Entity's result list as a single item.
     */
    @Override
    public Observable<List<News>> getRecommendTopNews() {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getRecommendTopNews()
                .flatMap(new Function<Entity<List<News>>, ObservableSource<List<News>>>() {
                    @Override
                    public ObservableSource<List<News>> apply(Entity<List<News>> listEntity) throws Exception {
                        return Observable.just(listEntity.getResult());
                    }
                });
    }

    /**
     * Passes the fixed argument -1 and unwraps the result with a lambda, which has the same effect
     * as the anonymous Function classes in the other methods.
     */
    @Override
    public Observable<List<RightMenuNetBean>> getMenuInfoPaging() {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).getMenuInfoPaging(-1)
                .flatMap(listEntity -> Observable.just(listEntity.getResult()));
    }

    @Override
    public Observable<IsShowGlobalToastInfo> globalToastIsShow() {
        return mRepositoryManager.obtainRetrofitService(NewsService.class).globalToastIsShow()
                .flatMap(new Function<Entity<IsShowGlobalToastInfo>, ObservableSource<IsShowGlobalToastInfo>>() {
                    @Override
                    public ObservableSource<IsShowGlobalToastInfo> apply(Entity<IsShowGlobalToastInfo> listEntity) throws Exception {
                        // Starts as null so that, if getResult throws, the catch below still
                        // leaves a defined value.
                        IsShowGlobalToastInfo ksgti = null;
                        try {
                            ksgti = listEntity.getResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The exception is only printed, not rethrown; with ksgti still null,
                        // Observable.just throws a NullPointerException, which flatMap delivers as
                        // an error on the stream.
                        return Observable.just(ksgti);
                    }
                });
    }
}
