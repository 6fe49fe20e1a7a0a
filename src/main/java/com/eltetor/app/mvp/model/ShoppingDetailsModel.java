/*
 * Serves product detail data through four mall-service requests: a product's details, the
 * getShoppingCharNum value for a user, adding a product to the cart, and a user's address. Each
 * method fetches the Retrofit service from the repository manager and unwraps the response
 * envelope. It emits the payload, except for the cart addition, which emits the status code.
 */
package com.eltetor.app.mvp.model;

import android.util.Log;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.app.mvp.contract.ShoppingDetailsContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class ShoppingDetailsModel extends BaseModel implements ShoppingDetailsContract.Model {

    @Inject
    public ShoppingDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ShoppingDetails> getShoppingDetails(String id) {
        // The goods id is forwarded unchanged, and the ShoppingDetails payload is emitted as
        // returned by the server.
        return mRepositoryManager.obtainRetrofitService(MallService.class).getShoppingDetails(id).flatMap(new Function<Entity<ShoppingDetails>, ObservableSource<ShoppingDetails>>() {
            @Override
            public ObservableSource<ShoppingDetails> apply(Entity<ShoppingDetails> entity) throws Exception {

                return Observable.just(entity.getResult());
            }
        });
    }

    @Override
    public Observable<String> getShoppingCharNum(String uid) {
        return mRepositoryManager.obtainRetrofitService(MallService.class).getShoppingCharNum(uid).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                // The service's String result is emitted as is, with no parsing to a number here;
                // a null result makes Observable.just throw, ending the stream with an error.
                return Observable.just(recommendNewsListEntity.getResult());
            }
        });
    }

    /**
     * The parameters arrive as goods id and then user id, opposite to the order the service call
     * uses below.
     */
    @Override
    public Observable<String> addShoppingCart(String goodsid, String uid) {
        // the service takes the user id first
        return mRepositoryManager.obtainRetrofitService(MallService.class).addShoppingCart(uid,goodsid).flatMap(new Function<Entity<String>, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(Entity<String> recommendNewsListEntity) throws Exception {
                // Only the status code is emitted, so callers receive no payload from the add.
                return Observable.just(recommendNewsListEntity.getCode());
            }
        });
    }

    @Override
    public Observable<Address> getAddress(String userId) {
        return mRepositoryManager.obtainRetrofitService(MallService.class).getAddress(userId).flatMap(new Function<Entity<Address>, ObservableSource<Address>>() {
            @Override
            public ObservableSource<Address> apply(Entity<Address> entity) throws Exception {

                Log.d("","");
                // The Address payload is emitted as returned; a null result makes Observable.just
                // throw, which surfaces as onError on the stream.
                return Observable.just(entity.getResult());
            }
        });
    }


}
