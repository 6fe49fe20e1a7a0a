/*
 * Fetches the shopping cart count for a user and adds goods to the cart, reporting results to the
 * view. Both calls go through the model with rxSchedulerHelper on the view and send failures to
 * the injected error handler; a failed add also shows a short toast.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.Mall;
import com.eltetor.app.mvp.contract.MallContract;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public MallPresenter(MallContract.Model model, MallContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * The reply is parsed with Integer.valueOf, so it must be a decimal integer string such as
     * "3"; any other text makes onNext throw NumberFormatException.
     */
    public void getShoppingCharNum(final String uid) {
        mModel.getShoppingCharNum(uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        Log.d("","");
                        mRootView.updatShoppingCartNum(Integer.valueOf(entity));
                    }
                });


    }

    /**
     * The Mall argument is not sent to the server; it is handed back to the view when the add
     * succeeds.
     */
    public void addShoppingCart(String goodsid, String uid, final Mall mall) {
        //添加去购物车
        mModel.addShoppingCart(goodsid,uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        // Only the reply "0" counts as success; any other reply gives neither a
                        // callback nor a message.
                        if (entity.equals("0")){
                            //成功
                            mRootView.addShoppingCartCallBack(mall);
                        }
                    }

                    // The base handler runs first, then the user sees a short failure toast.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.showShort("添加失败");
                    }
                });
    }
}
