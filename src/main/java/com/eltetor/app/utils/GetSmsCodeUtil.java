/*
 * Requests an SMS verification code for the given phone number; the reply matters only for error
 * handling. The repository manager and error handler come from the App component, so the context's
 * application must be App. The request runs on the io scheduler and is not observed on the main
 * thread; nothing is returned to the caller, and the subscription is not kept.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.util.Log;

import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.Entity;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GetSmsCodeUtil {
    public static void getCode(Context context, String phone){
        //获取验证码
        App application = ((App) context.getApplicationContext());
        IRepositoryManager mRepositoryManager = application.getAppComponent().repositoryManager();
        RxErrorHandler mErrorHandler = application.getAppComponent().rxErrorHandler();
        mRepositoryManager.obtainRetrofitService(AppService.class)
                .getSmsCode(phone)
                .flatMap(new Function<Entity<String>,ObservableSource<String>>(){
                    @Override
                    public ObservableSource<String> apply(Entity<String> httpToken) throws Exception {
                        return Observable.just(httpToken.getMsg());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String token) {
                        Log.d("","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the failure to the shared RxErrorHandler.
                        super.onError(e);
                        Log.d("","");
                    }
                });
    }
}
