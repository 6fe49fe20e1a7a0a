/*
 * Fragment-scoped data source for the mall screen that fetches a paged product list and banner
 * entries from MallService. Both methods obtain the service from the repository manager on each
 * call. Each uses flatMap to replace the Entity wrapper with its result, so presenters receive
 * only the payload.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.mvp.contract.MallFragmentContract;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MallFragmentModel extends BaseModel implements MallFragmentContract.Model {

  @Inject
  public MallFragmentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Forwards pclass, pageSize and pageNo unchanged to getListNews. The paging values are not
   * checked here, so zero or negative numbers reach the service as given.
   */
  @Override
  public Observable<ListEntry<Mall>> getMallList(String pclass, int pageSize, int pageNo) {
    MallService service = mRepositoryManager.obtainRetrofitService(MallService.class);
    Observable<Entity<ListEntry<Mall>>> listNews = service.getListNews(pclass, pageSize, pageNo);
    return listNews.flatMap(
        new Function<Entity<ListEntry<Mall>>, ObservableSource<ListEntry<Mall>>>() {
          @Override
          public ObservableSource<ListEntry<Mall>> apply(Entity<ListEntry<Mall>> listEntity)
              throws Exception {
            return Observable.just(listEntity.getResult());
          }
        });
  }

  /**
   * Passes t straight to the banner endpoint and emits the Entity's result list. A null result
   * makes Observable.just throw, ending the stream with onError.
   */
  @Override
  public Observable<List<MallSpotBanner>> banner(int t) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .banner(t)
        .flatMap(
            new Function<
                Entity<List<MallSpotBanner>>, ObservableSource<List<MallSpotBanner>>>() {
              @Override
              public ObservableSource<List<MallSpotBanner>> apply(
                  Entity<List<MallSpotBanner>> listEntity) throws Exception {
                return Observable.just(listEntity.getResult());
              }
            });
  }
}
