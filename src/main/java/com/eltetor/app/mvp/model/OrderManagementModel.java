/*
 * Loads pages of orders and cancels orders through MallService, without the payment calls. Both
 * methods get the MallService proxy from the repository manager and flatMap the Entity envelope to
 * one value: the OrderManagement result for the list, the status code string for cancellation.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.mvp.contract.OrderManagementContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class OrderManagementModel extends BaseModel implements OrderManagementContract.Model {

    @Inject
    public OrderManagementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<OrderManagement> getOrderList(int pagenum,String uid) {

        // Each envelope yields one OrderManagement; a null result makes Observable.just throw, and
        // the subscriber receives it as onError.
        return mRepositoryManager.obtainRetrofitService(MallService.class).getOrderList(pagenum,uid).
                flatMap(new Function<Entity<OrderManagement>, ObservableSource<OrderManagement>>() {
                    @Override
                    public ObservableSource<OrderManagement> apply(Entity<OrderManagement> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }

    @Override
    public Observable<String> cancelOrder(String orderno){
        return mRepositoryManager.obtainRetrofitService(MallService.class).cancelOrder(orderno).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                        // Only the code is forwarded, so the caller decides success by comparing
                        // this string; any result payload is dropped.
                        return Observable.just(entity.getCode());
                    }
                });
    }

}
