/*
 * Data access for the order confirmation screen: each method gets MallService from the repository
 * manager, makes one call and maps the response wrapper to its result, or in one case to its code.
 * The three settlement overloads cover buying an existing order again, buying one product and
 * buying from the cart; Java tells them apart by their parameter types.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.Settlement;
import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Order confirmation: freight, default address, settlement and payment, all through MallService.
 * Arguments arrive in the order the presenter passes them, which is the service's order.
 */
@ActivityScope
public class AcknowledgementOfOrderModel extends BaseModel implements AcknowledgementOfOrderContract.Model {

    @Inject
    public AcknowledgementOfOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Asked for on every call rather than cached; whether the same instance comes back is up to
     * the repository manager.
     */
    private MallService service() {
        return mRepositoryManager.obtainRetrofitService(MallService.class);
    }

    @Override
    public Observable<Openpay> wxOpenpay(String orderno, String paytype) {
        // flatMap with Observable.just unwraps the entity; a null result makes Observable.just
        // throw NullPointerException, which ends the stream with an error.
        return service().wxOpenpay(orderno, paytype).flatMap(entity -> Observable.just(entity.getResult()));
    }

    @Override
    public Observable<String> zfbOpenpay(String orderno, String paytype) {
        return service().zfbOpenpay(orderno, paytype).flatMap(entity -> Observable.just(entity.getResult()));
    }

    /**
     * Emits the response code; "0" means paid.
     */
    @Override
    public Observable<String> inspectPayIsSuccess(String orderno) {
        // Unlike the other methods, this keeps getCode, so the result body is discarded.
        return service().inspectPayIsSuccess(orderno).flatMap(entity -> Observable.just(entity.getCode()));
    }

    @Override
    public Observable<String> getFreightWeight(String siteid, String weight) {
        // Both this method and geteprice emit the amount as a string; turning it into a number is
        // left to the subscriber.
        return service().getFreightWeight(siteid, weight).flatMap(entity -> Observable.just(entity.getResult()));
    }

    @Override
    public Observable<String> geteprice(String siteid, String shopids) {
        return service().geteprice(siteid, shopids).flatMap(entity -> Observable.just(entity.getResult()));
    }

    /**
     * Buys an existing order again; the payment type is sent as the service's int tradetype.
     */
    @Override
    public Observable<Settlement> settlement(String orderno, String tradetype, String siteid) {
        // Integer.parseInt runs here, before any request, and throws NumberFormatException for
        // null or non-numeric text such as "wx"; the exception comes from this method itself, not
        // from the stream, while "1" becomes 1.
        return service().settlement(orderno, Integer.parseInt(tradetype), siteid)
                .flatMap(entity -> Observable.just(entity.getResult()));
    }

    /**
     * Buys one product directly.
     */
    @Override
    public Observable<Settlement> settlement(String pid, String siteid, String tradetype, String uid, int num) {
        // Here siteid comes before tradetype, the reverse of the reorder overload, so arguments
        // passed by position need care.
        return service().settlement(pid, siteid, tradetype, uid, num)
                .flatMap(entity -> Observable.just(entity.getResult()));
    }

    @Override
    public Observable<Address> getAddress(String uid) {
        // Fetches by user id; a null result ends the stream with an error, just as in the other
        // methods.
        return service().getAddress(uid).flatMap(entity -> Observable.just(entity.getResult()));
    }

    /**
     * Generates an order from shopping-cart items.
     */
    @Override
    public Observable<Settlement> settlement(String shopids, String siteid, String tradetype, String uid) {
        // Differs from the one-product overload only by lacking num; shopids carries all the cart
        // items as one string.
        return service().settlement(shopids, siteid, tradetype, uid)
                .flatMap(entity -> Observable.just(entity.getResult()));
    }
}
