/*
 * Gets an HTTP token at startup and stores it, with its expiry time, in MainData. getToken signs
 * the request with MD5Util.getSign and sends it on the io scheduler; it has no view callbacks, so
 * the only visible effect is the stored token.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.MainData;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.app.mvp.contract.NewSplashContract;
import com.eltetor.app.utils.MD5Util;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewSplashPresenter extends BasePresenter<NewSplashContract.Model, NewSplashContract.View> {

    /**
     * Passed to the subscriber, so a failed token request is only reported through this handler.
     */
    private RxErrorHandler mErrorHandler;

    /**
     * Package-private constructor, so only code in this package, such as its factory, can call it
     * directly.
     */
    @Inject
    NewSplashPresenter(NewSplashContract.Model model, NewSplashContract.View view, RxErrorHandler handler) {
        super(model, view);
        mErrorHandler = handler;
    }

    /**
     * No observeOn is applied, so onNext runs on an io thread and only writes static state, never
     * touching the view. Each call sends a new request and replaces the stored token.
     */
    public void getToken() {
        String signValue = MD5Util.getSign();
        mModel.getToken("YOUR_APP_ID", signValue)
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<HttpToken>(mErrorHandler) {

                    @Override
                    public void onNext(HttpToken httpToken) {
                        MainData.setHttpToken(httpToken.getToken(), httpToken.getOverduetime());
                    }
                });
    }

}
