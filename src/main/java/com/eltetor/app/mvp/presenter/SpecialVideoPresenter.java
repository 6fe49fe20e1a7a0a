/*
 * Shows a paged video list for one channel through a VideoAdapter that it creates on first use and
 * gives to the view. SendRequest records the channel and reloads page 0, replacing the list;
 * loadMore fetches the next page and appends it, and both work through getData. pageNo, channelId
 * and the adapter are shared by these calls, so SendRequest has to run before loadMore or
 * sendShareRequest. A successful share request opens the view's share dialog.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.contract.SpecialVideoContract;
import com.eltetor.app.mvp.ui.adapter.VideoAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SpecialVideoPresenter extends BasePresenter<SpecialVideoContract.Model, SpecialVideoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private boolean isFirst;
    private int pageNo = 0;
    private String channelId;
    /**
     * Null until the first SendRequest, and getData's callbacks dereference it without a check.
     */
    VideoAdapter mAdapter;
    private boolean isRefresh;

    @Inject
    public SpecialVideoPresenter(SpecialVideoContract.Model model, SpecialVideoContract.View rootView, RxErrorHandler handler,
                                Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mErrorHandler = handler;
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * 获取专题视频
     */
    public void SendRequest(String channelId) {
        this.channelId = channelId;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        if (mAdapter == null) {
            mAdapter = new VideoAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        isRefresh = true;
        getData(channelId, pageNo, isRefresh);
    }

    /**
     * The model's list call yields ListEntry<News> items, which go straight into the VideoAdapter.
     * The callbacks read the final isRefresh parameter, which shadows the field, and page is
     * captured for the rollback in onError.
     */
    private void getData(String channelId, int page, final boolean isRefresh) {
        mModel.getSpecialNewsList(channelId, page).compose(RxUtils.<ListEntry<News>>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<News>>(mErrorHandler) {

                    @Override
                    public void onNext(ListEntry<News> newsList) {
                        mRootView.hideLoading();
                        if (isRefresh) {
                            // Both setNewData and addData receive a second argument of true here.
                            // A refresh replaces all adapter data with the new page.
                            mAdapter.setNewData(newsList.getList(), true);
                        } else {
                            // An empty page marks load-more as ended. Otherwise the rows are
                            // appended and the pending load is marked complete.
                            if (EmptyUtil.isEmpty(newsList.getList())) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(newsList.getList(), true);
                                mAdapter.loadMoreComplete();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Only a failed load-more rolls back, and only while pageNo still
                            // matches the page requested. From 4, loadMore moves it to 5, and a
                            // failure brings it back to 4. If a refresh set it to 0 in between,
                            // the 0 is kept.
                            if (pageNo == page) {
                                pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 获取分享链接
     */
    public void sendShareRequest() {
        // Sends the fixed string "subjects_video" with the stored channelId, which stays null if
        // SendRequest has not run.
        mModel.getShare(channelId,"subjects_video").compose(RxUtils.<Share>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
                    @Override
                    public void onNext(Share share) {
                        mRootView.openShareDialog(share);
                    }

                });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // pageNo advances before the request and is restored if the request fails.
        pageNo++;
        isRefresh = false;
        getData(channelId, pageNo, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
