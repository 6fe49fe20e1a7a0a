/*
 * Turns the mall service's address requests into the narrow streams the address presenter needs.
 * Every method looks the service up and forwards its arguments unchanged. Each response is
 * flattened to one field: the code for add, change, delete and set-default, and the result body
 * for the list. Nothing is stored between calls, so the methods may be called in any order.
 */
package com.eltetor.app.mvp.model;

import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.addressList.JsonRootBean;
import com.eltetor.app.mvp.contract.AddressAdministrationContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Shipping addresses through MallService. The changing calls emit the response code ("0" is
 * success); the list call emits the result. Arguments are passed in the presenter's order, which
 * is the service's order.
 */
@ActivityScope
public class AddressAdministrationModel extends BaseModel implements AddressAdministrationContract.Model {

    @Inject
    public AddressAdministrationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looked up on every call instead of kept in a field, so the model holds nothing but the
     * inherited repository manager.
     */
    private MallService service() {
        return mRepositoryManager.obtainRetrofitService(MallService.class);
    }

    @Override
    public Observable<String> setDefaultAddress(String addressId) {
        // Observable.just rejects null, so a response without a code reaches the subscriber as an
        // error, not as an emission.
        return service().setDefaultAddress(addressId).flatMap(entity -> Observable.just(entity.getCode()));
    }

    @Override
    public Observable<JsonRootBean> getAddressList(String userId, int pageNo) {
        // No page size is sent, so the server decides how many addresses one pageNo returns.
        return service().getAddressList(userId, pageNo).flatMap(entity -> Observable.just(entity.getResult()));
    }

    @Override
    public Observable<String> changeAddress(String addressid, String userid, String name, String addressprovince,
                                            String addresscity, String addresscounty, String addressdetail,
                                            String phoneNum, int isdefault) {
        return service().changeAddress(addressid, userid, name, addressprovince, addresscity, addresscounty,
                addressdetail, phoneNum, isdefault).flatMap(entity -> Observable.just(entity.getCode()));
    }

    @Override
    public Observable<String> addAddress(String userid, String username, String addressprovince, String addresscity,
                                         String addresscounty, String addressdetail, String addressmobile,
                                         int isdefault) {
        // Takes no address id, unlike changeAddress; isdefault is forwarded as the caller's int,
        // with no check on its value.
        return service().addAddress(userid, username, addressprovince, addresscity, addresscounty, addressdetail,
                addressmobile, isdefault).flatMap(entity -> Observable.just(entity.getCode()));
    }

    @Override
    public Observable<String> deleteAddress(String id) {
        return service().deleteAddress(id).flatMap(entity -> Observable.just(entity.getCode()));
    }
}
