/*
 * Talks to MallService about orders: loading a page of orders, cancelling an order, opening a wx
 * or zfb payment and checking whether payment for an order succeeded. Each method obtains the
 * MallService proxy from the repository manager, calls one endpoint and flatMaps the Entity
 * envelope to a single value. That value is either the result payload or the status code,
 * depending on the method.
 */
package com.eltetor.app.mvp.model;

import android.util.Log;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.mvp.contract.NewOrderManagementContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class NewOrderManagementModel extends BaseModel implements NewOrderManagementContract.Model {

    @Inject
    public NewOrderManagementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<OrderManagement> getOrderList(int pagenum,String uid) {

        // Each emitted envelope yields one OrderManagement page; a null result makes
        // Observable.just throw, and RxJava reports that to the subscriber as onError.
        return mRepositoryManager.obtainRetrofitService(MallService.class).getOrderList(pagenum,uid).
                flatMap(new Function<Entity<OrderManagement>, ObservableSource<OrderManagement>>() {
                    @Override
                    public ObservableSource<OrderManagement> apply(Entity<OrderManagement> entity) throws Exception {
                        return Observable.just(entity.getResult());
                    }
                });
    }

    /*取消订单的接口*/
    @Override
    public Observable<String> cancelOrder(String orderno){
        return mRepositoryManager.obtainRetrofitService(MallService.class).cancelOrder(orderno).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                        // Cancellation passes on only the envelope's code, so callers compare that
                        // string to decide whether the cancel went through.
                        return Observable.just(entity.getCode());
                    }
                });
    }

    /*微信支付的接口*/
    @Override
    public Observable<Openpay> wxOpenpay(String orderno, String paymentMethod){
        // Unlike zfbOpenpay, this call passes on the structured Openpay result rather than a
        // string, so the caller receives the whole Openpay object.
        return mRepositoryManager.obtainRetrofitService(MallService.class).wxOpenpay(orderno, paymentMethod).
                flatMap(new Function<Entity<Openpay>, ObservableSource<Openpay>>() {
                    @Override
                    public ObservableSource<Openpay> apply(Entity<Openpay> entity) throws Exception {
                        Log.d("","");
                        return Observable.just(entity.getResult());
                    }
                });
    }

    /*支付宝支付的接口*/
    @Override
    public Observable<String> zfbOpenpay(String orderno,String paymentMethod){
        return mRepositoryManager.obtainRetrofitService(MallService.class).zfbOpenpay(orderno, paymentMethod).
                flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                        // The zfb endpoint's result is itself a String and is forwarded unchanged;
                        // unlike cancelOrder and inspectPayIsSuccess, this is the payload, not the
                        // code.
                        return Observable.just(entity.getResult());
                    }
                });
    }

    /*查看订单支付结果的接口*/
    @Override
    public Observable<String> inspectPayIsSuccess(String orderno) {
        return mRepositoryManager.obtainRetrofitService(MallService.class).inspectPayIsSuccess(orderno).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> entity) throws Exception {
                // Payment status is read from the envelope's code only, so any result payload in
                // the reply is ignored.
                return Observable.just(entity.getCode());
            }
        });
    }

}
