/*
 * Fetches an HTTP token on the splash screen and stores it globally. getToken signs the request
 * with MD5Util.getSign() and subscribes on the io scheduler. On success it writes the token and
 * its overdue time into MainData, and failures go to the injected RxErrorHandler.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.MainData;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.app.mvp.contract.SplashContract;
import com.eltetor.app.utils.MD5Util;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    private RxErrorHandler mErrorHandler;

    @Inject
    SplashPresenter(SplashContract.Model model, SplashContract.View view, RxErrorHandler handler) {
        super(model, view);
        this.mErrorHandler = handler;
    }

    public void getToken() {
        String sign = MD5Util.getSign();
        // No observeOn is added here, and onNext writes only to MainData, never to the view.
        mModel.getToken("YOUR_APP_ID", sign)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<HttpToken>(mErrorHandler) {
                    @Override
                    public void onNext(HttpToken httpToken) {
                        MainData.setHttpToken(httpToken.getToken(), httpToken.getOverduetime());
                    }
                });
    }
}
