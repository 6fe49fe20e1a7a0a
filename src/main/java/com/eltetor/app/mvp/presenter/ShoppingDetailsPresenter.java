/*
 * Loads the pieces of a product detail screen and hands each to the view. Every public method asks
 * the model for one value and runs the stream through RxUtils' scheduler helper bound to the view.
 * The result reaches the view from onNext, and failures go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. Adding to the cart chains into the cart-count request, so the count is
 * re-fetched only after an add the server reports as successful.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.app.mvp.contract.ShoppingDetailsContract;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShoppingDetailsPresenter extends BasePresenter<ShoppingDetailsContract.Model, ShoppingDetailsContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public ShoppingDetailsPresenter(ShoppingDetailsContract.Model model, ShoppingDetailsContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * 获取mall详情
     */
    public void getShoppingDetails(String id) {
        mRootView.showLoading();
        mModel.getShoppingDetails(id).compose(RxUtils.<ShoppingDetails>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ShoppingDetails>(mErrorHandler) {
                    @Override
                    public void onNext(ShoppingDetails entity) {
                        mRootView.hideLoading();
                        mRootView.showShoppingDetails(entity);
                    }
                });
    }

    /***
     * 获取购物车数量
     */
    public void getShoppingCharNum(String uid) {
        mModel.getShoppingCharNum(uid).compose(RxUtils.<String>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        Log.d("", "");
                        // The count arrives as a string and is parsed as a base-10 integer, so "3"
                        // becomes 3; a body that is not a number makes Integer.valueOf throw
                        // NumberFormatException.
                        mRootView.updatShoppingCartNum(Integer.valueOf(entity));
                    }
                });
    }

    /**
     * 添加到购物车
     */
    public void addShoppingCart(String goodsid, String uid) {

        mModel.addShoppingCart(goodsid, uid).compose(RxUtils.<String>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the RxErrorHandler first, and the
                        // short toast is shown on top of that handling.
                        super.onError(t);
                        ToastUtil.showShort("添加失败");
                    }

                    @Override
                    public void onNext(String entity) {
                        // Only the reply "0" is treated as success and triggers a fresh count
                        // fetch for the same uid; any other reply is ignored with no message to
                        // the user.
                        if (entity.equals("0")) {
                            getShoppingCharNum(uid);
                        }
                    }
                });


    }

    public void getAddress(String userid) {
        // This call uses rxSchedulerHelperOne rather than rxSchedulerHelper. An address is passed
        // to the view only when one is returned, so a null result leaves the view unchanged.
        mModel.getAddress(userid).compose(RxUtils.<Address>rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<Address>(mErrorHandler) {

                    @Override
                    public void onNext(Address entity) {
                        if (entity != null) {
                            mRootView.defaultAddress(entity);
                        }
                    }
                });
    }

}
