/*
 * Creates the app-wide objects in its constructor and afterwards only returns them, so each
 * accessor gives the same instance for the life of the component. Gson is made before the
 * repository manager because the manager receives it. The interceptor the caller passes in goes
 * only to the repository manager.
 */
package com.eltetor.mvp.di.component;

import android.app.Application;
import android.util.Log;

import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.integration.RepositoryManager;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;

/**
 * Hand-written AppComponent: every object is made once, when the Application creates it.
 */
public class AppComponentImpl implements AppComponent {
    /**
     * Log tag for the failure messages written by the error handler's listener.
     */
    private static final String TAG = "RxErrorHandler";

    private final Application mApplication;
    private final AppManager mAppManager;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;

    /**
     * httpHandler is handed on unchanged; the component itself never uses it.
     */
    public AppComponentImpl(Application application, Interceptor httpHandler) {
        this.mApplication = application;
        this.mAppManager = new AppManager(application);
        this.mGson = new Gson();
        // Shares mGson, so repository parsing and the gson() accessor use one instance.
        this.mRepositoryManager = new RepositoryManager(mGson, httpHandler);
        this.mImageLoader = new ImageLoader();
        // Failed requests are reported in the log; each screen shows its own failure message.
        this.mRxErrorHandler = new RxErrorHandler(application,
                (context, t) -> Log.w(TAG, "request failed", t));
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }
}
