/*
 * Presenter for the settings screen. It holds the injected error handler, Application, image
 * loader and app manager for the screen's lifetime and requests nothing from its model.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.mvp.contract.SettingContract;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one instance serves the settings activity it is injected into.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView, RxErrorHandler handler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Called when the settings screen starts. SettingContract declares no model request and no
     * view callback, so there is nothing to load: the screen fills its rows itself.
     */
    public void show() {
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, every injected reference is dropped so the destroyed screen
        // holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
