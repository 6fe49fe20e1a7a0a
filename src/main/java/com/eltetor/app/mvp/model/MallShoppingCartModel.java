/*
 * Shopping cart data source over MallService. Changing a goods quantity and deleting goods each
 * emit the response code, while listing the cart emits the unwrapped page bean. Each method
 * fetches the service from the repository manager per call and converts the Entity with flatMap.
 * There is no onDestroy override, so teardown is BaseModel's.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.shoppingCartList.JsonRootBean;
import com.eltetor.app.mvp.contract.MallShoppingCartContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MallShoppingCartModel extends BaseModel implements MallShoppingCartContract.Model {

  @Inject
  public MallShoppingCartModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * Sends uid, goodsid and goodsnum to editshopcar in that order. goodsnum is not range-checked
   * here, so zero or negative values reach the service as given.
   */
  @Override
  public Observable<String> editshopcar(String uid, String goodsid, int goodsnum) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .editshopcar(uid, goodsid, goodsnum)
        .flatMap(
            new Function<Entity<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getCode());
              }
            });
  }

  /**
   * goodsArr is a single string covering all goods to delete and is passed through unchanged. The
   * emitted value is the response code.
   */
  @Override
  public Observable<String> delshopcar(String uid, String goodsArr) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .delshopcar(uid, goodsArr)
        .flatMap(
            new Function<Entity<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(Entity<String> stringEntity) throws Exception {
                return Observable.just(stringEntity.getCode());
              }
            });
  }

  /**
   * Requests page pagenum of the cart for uid and emits the JsonRootBean result. A null result
   * ends the stream with onError from Observable.just.
   */
  @Override
  public Observable<JsonRootBean> getShoppingCharList(String uid, int pagenum) {
    return mRepositoryManager
        .obtainRetrofitService(MallService.class)
        .getShoppingCharList(uid, pagenum)
        .flatMap(
            new Function<Entity<JsonRootBean>, ObservableSource<JsonRootBean>>() {
              @Override
              public ObservableSource<JsonRootBean> apply(Entity<JsonRootBean> jsonRootBeanEntity)
                  throws Exception {
                return Observable.just(jsonRootBeanEntity.getResult());
              }
            });
  }
}
