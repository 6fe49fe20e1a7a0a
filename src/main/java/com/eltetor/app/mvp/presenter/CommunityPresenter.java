/*
 * Drives a paged community list for one channel. SendRequest stores the channel, resets to page 1
 * and replaces the adapter contents; loadMore asks for the next page of that same channel and
 * appends it. Both go through getData, which subscribes to the model's list request on the view's
 * schedulers and routes the result into a single lazily created CommunityAdapter. pageNo,
 * isRefresh and channelId are shared between these calls, so loadMore uses whatever channel the
 * last SendRequest stored.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.contract.CommunityContract;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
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
public class CommunityPresenter extends BasePresenter<CommunityContract.Model, CommunityContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private CommunityAdapter mAdapter;
    private int pageNo;
    private boolean isRefresh;
    /**
     * True until the first SendRequest, so the loading indicator is shown for the first load only
     * and not for later refreshes.
     */
    private boolean isFirst;
    private String channelId;

    @Inject
    public CommunityPresenter(CommunityContract.Model model, CommunityContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        pageNo = 0;
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.isFirst = true;

    }

    public void SendRequest(String channelId) {
        this.channelId = channelId;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        // The adapter is created and handed to the view once; later refreshes reuse it and only
        // change its data.
        if (mAdapter == null) {
            mAdapter = new CommunityAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 1;
        isRefresh = true;
        getData(channelId, pageNo, isRefresh);
    }

    public void loadMore() {
        pageNo++;
        isRefresh = false;
        getData(channelId, pageNo, isRefresh);
    }

    private void getData(String channelId, int page, boolean isRefresh) {

        mModel.getCommunityList(channelId, page)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Chat>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Chat> chatList) {
                        mRootView.hideLoading();
                        // This isRefresh is getData's parameter, not the field, so each response
                        // is handled in the mode it was requested with even if a later call
                        // changed the field.
                        if (isRefresh) {
                            mAdapter.setNewData(chatList.getList());
                        } else {
                            // On load more, an empty page marks the end of the list instead of
                            // appending nothing.
                            if (EmptyUtil.isEmpty(chatList.getList())) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(chatList.getList());
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Rolls back only if no newer loadMore has moved pageNo on. For
                            // example, page 3 fails while pageNo is still 3, so pageNo becomes 2
                            // and the next loadMore asks for page 3 again. Refresh failures leave
                            // the page alone and reach only the error handler through
                            // super.onError.
                            if (pageNo == page) {
                                pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base presenter's own cleanup has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
