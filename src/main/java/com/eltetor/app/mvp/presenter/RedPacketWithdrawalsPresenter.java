/*
 * Presenter for the red packet withdrawal screen. It loads the user's withdrawal info and submits
 * a withdrawal of a given amount. Both requests show loading first, run on the schedulers set by
 * RxUtils for the view, and always end with hideLoading, on success and on error alike. The result
 * is handed back to the view through isWithdrawalsRequest or withdrawalsSuccess.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RedPacketWithdrawals;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RedPacketWithdrawalsPresenter extends BasePresenter<RedPacketWithdrawalsContract.Model, RedPacketWithdrawalsContract.View> {
    private RxErrorHandler mErrorHandler;


    @Inject
    public RedPacketWithdrawalsPresenter(RedPacketWithdrawalsContract.Model model, RedPacketWithdrawalsContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }




    public void getInfo() {
        mRootView.showLoading();
        String userId = UserData.getInstance().getUserId();
        mModel.getInfo(userId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<RedPacketWithdrawals>(mErrorHandler) {
                    @Override
                    public void onNext(RedPacketWithdrawals entity) {
                        // The view receives the entity on success and null on error, so it must
                        // handle a null argument as the failure case.
                        mRootView.isWithdrawalsRequest(entity);
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.isWithdrawalsRequest(null);
                        mRootView.hideLoading();
                    }
                });
    }

    public void withdraw(final String amount) {
        mRootView.showLoading();
        String userId = UserData.getInstance().getUserId();
        mModel.withdraw(userId,amount)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity>(mErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        // A response code of "0" counts as success, and the view gets back the
                        // amount it asked for. Any other code is failure, and the view gets the
                        // response message as text, which String.valueOf turns into "null" if the
                        // message is null.
                        if(entity.getCode().equals("0")) {
                            mRootView.withdrawalsSuccess(amount,true);
                        }else {
                            mRootView.withdrawalsSuccess(String.valueOf(entity.getMsg()),false);
                        }
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // On a request error the view gets a null text with false, and a long
                        // toast is also shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.withdrawalsSuccess(null,false);
                        ToastUtil.showLong("提现失败");
                    }
                });
    }

}
