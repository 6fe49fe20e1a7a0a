/*
 * Backs the address management screen with five requests to the contract model: list a page of
 * addresses, add, delete, set a default and edit one. Each call shows loading and runs the model
 * observable through RxUtils.rxSchedulerHelper with the view. It hides loading in both onNext and
 * onError, after failures have first gone to the shared RxErrorHandler. The write operations treat
 * a response string of "0" as success.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.addressList.JsonRootBean;
import com.eltetor.app.mvp.contract.AddressAdministrationContract;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddressAdministrationPresenter extends BasePresenter<AddressAdministrationContract.Model, AddressAdministrationContract.View> {

    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public AddressAdministrationPresenter(AddressAdministrationContract.Model model, AddressAdministrationContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * 请求地址管理数据
     */
    public void getAddressList(String user_id, int pagenum) {
        mRootView.showLoading();
        mModel.getAddressList(user_id, pagenum).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<JsonRootBean>(mErrorHandler) {
            @Override
            public void onNext(JsonRootBean entity) {
                // The page is handed to the view unchecked, even when it is null or empty.
                mRootView.getAddressListRequest(entity);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 新增收货地址
     */
    public void addAddress(String userId, String username,
                           String addressprovince, String addresscity, String addresscounty, String addressdetail,
                           String addressmobile, int isdefault) {
        mRootView.showLoading();
        mModel.addAddress(userId, username, addressprovince, addresscity, addresscounty, addressdetail, addressmobile, isdefault).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                // Only "0" triggers the add callback; any other response just ends loading with no
                // callback to the view.
                if (entity.equals("0")) {
                    mRootView.addAddressListener();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(String id) {
        mRootView.showLoading();
        mModel.deleteAddress(id).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                // Same rule as addAddress: the delete callback fires only for "0".
                if (entity.equals("0")) {
                    mRootView.deleteAddressListener();
                }
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String addressId, final int position) {
        mRootView.showLoading();
        mModel.setDefaultAddress(addressId).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                // Unlike add and delete, the view always hears back: true for "0", false for any
                // other response and for errors, along with the position it was given.
                mRootView.setDefaultAddress(entity.equals("0"), position);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.setDefaultAddress(false, position);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * 修改/编辑地址
     */
    public void changeAddress(String addressid, String userId, String name,
                              String addressprovince, String addresscity, String addresscounty
            , String addressdetail, String phoneNum, int isdefault) {
        mRootView.showLoading();
        mModel.changeAddress(addressid, userId, name, addressprovince, addresscity, addresscounty, addressdetail, phoneNum, isdefault).compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String entity) {
                // Loading is hidden before the result is reported, and success and failure each
                // get both a view callback and a toast.
                mRootView.hideLoading();
                if (entity.equals("0")) {
                    mRootView.changeAddressSuccess(true);
                    ToastUtil.showShort("修改地址成功");
                } else {
                    mRootView.changeAddressSuccess(false);
                    ToastUtil.showShort("修改地址失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                mRootView.changeAddressSuccess(false);
                ToastUtil.showShort("修改地址失败");
            }
        });
    }

}
