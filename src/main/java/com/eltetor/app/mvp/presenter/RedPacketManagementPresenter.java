/*
 * Loads the red packet management screen: a summary fetched for the current user id, and a
 * separate list of prize winners. Both requests go through the model with the same scheduler
 * helper and error handler. The summary request also drives the view's loading indicator.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.RedPacketManagementTopInfo;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RedPacketManagementContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RedPacketManagementPresenter extends BasePresenter<RedPacketManagementContract.Model, RedPacketManagementContract.View> {
    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public RedPacketManagementPresenter(RedPacketManagementContract.Model model, RedPacketManagementContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }


    /**
     * Loading is shown before the request and hidden on both success and error. A null response
     * still hides it but leaves the current info unchanged.
     */
    public void getReaPacketManagementInfo() {
        mRootView.showLoading();
        // The user id comes from the UserData singleton when the call is made, not when the
        // presenter is built.
        String userId = UserData.getInstance().getUserId();
        mModel.getReaPacketManagementInfo(userId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<RedPacketManagementTopInfo>(mErrorHandler) {
                    @Override
                    public void onNext(RedPacketManagementTopInfo event) {
                        if (event != null) {
                            mRootView.setInfo(event);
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
     * The view is updated only for a non-empty list while the view reference is still set. Empty
     * lists and errors leave the displayed list as it is.
     */
    public void getWinningThePrizeList() {
        mModel.getWinningThePrizeList()
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RedPacketManagementWinningThePrize>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RedPacketManagementWinningThePrize> event) {
                        if (event!= null && event.size() > 0) {
                            if (mRootView != null)
                            mRootView.setWinningThePrizeList(event);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
