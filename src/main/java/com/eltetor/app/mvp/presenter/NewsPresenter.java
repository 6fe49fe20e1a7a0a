/*
 * Asks the news model for the channel list and hands a non-empty result to the view, which builds
 * its tabs from it. The request is subscribed through the shared scheduler helper bound to the
 * view. Failures go to the injected RxErrorHandler, so this presenter passes no error to the view
 * itself.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.NewsContract;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @Description: 资讯, loads the news channels the fragment turns into tabs.
 */
@FragmentScope
public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View rootView, RxErrorHandler handler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取频道. An empty channel module is ignored.
     */
    public void getNewsChannel() {
        // Each call starts a fresh request, so calling it twice can give the view setData twice.
        mModel.getNewsChannel().compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<NewsChannelModule>(mErrorHandler) {
            @Override
            public void onNext(NewsChannelModule s) {
                // EmptyUtil decides emptiness; a skipped result leaves the view's tabs as they
                // were.
                if (!EmptyUtil.isEmpty(s)) {
                    mRootView.setData(s);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected helpers are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
