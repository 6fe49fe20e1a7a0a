/*
 * Activity-level mall model that asks MallService for the shopping cart count and adds goods to
 * the cart. Each method fetches the service per call and emits a single string per response.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.contract.MallContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MallModel extends BaseModel implements MallContract.Model {

  @Inject
  public MallModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Emits the response's result string exactly as the service returns it.
   */
  @Override
  public Observable<String> getShoppingCharNum(String uid) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .getShoppingCharNum(uid)
        .flatMap(
            new Function<Entity<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(Entity<String> recommendNewsListEntity)
                  throws Exception {
                return Observable.just(recommendNewsListEntity.getResult());
              }
            });
  }

  /**
   * The parameters arrive as goodsid then uid, but the service is called with uid first, so
   * callers must keep this order. Unlike getShoppingCharNum, this method emits the response code
   * rather than the result.
   */
  @Override
  public Observable<String> addShoppingCart(String goodsid, String uid) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .addShoppingCart(uid, goodsid)
        .flatMap(
            new Function<Entity<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(Entity<String> recommendNewsListEntity)
                  throws Exception {
                return Observable.just(recommendNewsListEntity.getCode());
              }
            });
  }
}
