/*
 * Requests information for the currently logged-in user through the model on demand. Errors are
 * reported through the injected RxErrorHandler.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawalsDetailsPresenter extends BasePresenter<WithdrawalsDetailsContract.Model, WithdrawalsDetailsContract.View> {

    private RxErrorHandler mErrorHandler;
    private boolean isFirst;

    @Inject
    public WithdrawalsDetailsPresenter(WithdrawalsDetailsContract.Model model, WithdrawalsDetailsContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void getInfo(){
        // The user id is read from the UserData singleton at call time, so it reflects whoever is
        // logged in when getInfo runs.
        String userId= UserData.getInstance().getUserId();
        mModel.getInfo(userId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        Log.d("","");
                    }
                });
    }
}
