/*
 * Address management contract: the model lists, adds, edits, deletes and marks a default address,
 * and the view receives the list and one callback per outcome.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.addressList.JsonRootBean;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface AddressAdministrationContract {
    interface View extends IView {
        /**
         * Besides the outcome, it receives the list position the change refers to.
         */
        void setDefaultAddress(boolean b, int position);            //设置默认地址

        void getAddressListRequest(JsonRootBean jsonRootBean);  //获取地址列表

        void changeAddressSuccess(boolean b);    //修改成功回调

        void addAddressListener();              //添加地址

        void deleteAddressListener();           //删除地址
    }

    interface Model extends IModel {
        Observable<String> setDefaultAddress(String addressId);     //设置默认地址

        Observable<JsonRootBean> getAddressList(String u, int pageNo);          //获取地址列表

        /**
         * Takes the same fields as addAddress with the address id in front; isDefault is an int
         * rather than a boolean, so the type does not limit it to two values.
         */
        Observable<String> changeAddress(String addressId, String userName, String mobile, String provinceName, String cityName, String countryName, String address, String uid, int isDefault);

        Observable<String> addAddress(String userName, String mobile, String provinceName, String cityName, String countryName, String address, String uid, int isDefault);

        Observable<String> deleteAddress(String id);
    }
}
