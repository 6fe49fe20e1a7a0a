/*
 * Loads and posts replies for the id passed to getCommentList. The two-argument getCommentList
 * stores that id and creates the adapter on first use. The one-argument form then picks the page
 * and requests it, replacing the list on refresh and appending on load-more. sendComment posts
 * text for the stored id and, when the reply message reports success, closes the dialog and
 * reloads from page 1. For this reason the two-argument getCommentList must run before sendComment
 * or the one-argument form.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SecondCommentPresenter extends BasePresenter<SecondCommentContract.Model, SecondCommentContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private OldCommentAdapter commentAdapter;
    /**
     * Set by the two-argument getCommentList and reused by page loads and by sendComment.
     */
    private String id;
    private int pageNum = 0;


    @Inject
    public SecondCommentPresenter(SecondCommentContract.Model model, SecondCommentContract.View rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader,
                                  AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取回复列表
     *
     * @param isRefresh
     */
    public void getCommentList(boolean isRefresh, String id) {
        this.id = id;
        // Creates the adapter and hands it to the view only once; later calls with a new id reuse
        // it.
        if (EmptyUtil.isEmpty(commentAdapter)) {
            commentAdapter = new OldCommentAdapter();
            mRootView.setCommentAdapter(commentAdapter);
        }
        getCommentList(isRefresh);
    }

    public void getCommentList(boolean isRefresh) {
        // Here the first page is 1. Refresh resets to 1; load-more increments before the request,
        // so pages go 1, 2, 3. A failed load-more steps the count back.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Captures this request's page so onError can tell whether a newer request has since
        // changed pageNum.
        final int requestedPage = pageNum;
        mModel.getCommendOldList(0, id, pageNum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<OldComment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<OldComment> commentListEntry) {
                        if (isRefresh) {
                            commentAdapter.setNewData(commentListEntry.getList());
                        } else {
                            // An empty page on load-more marks loading finished and keeps the
                            // items already shown.
                            if (EmptyUtil.isEmpty(commentListEntry.getList())) {
                                commentAdapter.loadMoreEnd();
                            } else {
                                commentAdapter.addData(commentListEntry.getDataList());
                                commentAdapter.loadMoreComplete();
                            }
                        }
                        // hideLoading runs only when data arrives. Errors go to the shared error
                        // handler, and a failed load-more is marked failed.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Steps back only if no later call has moved the count. A failed load
                            // of page 3 returns pageNum to 2, while a refresh in between that set
                            // it to 1 is kept.
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void sendComment(String inputText) {
        // Nothing is sent unless UserData reports a login; the request then uses the id stored by
        // getCommentList.
        if (UserData.getInstance().isLogin(true))
            mModel.sendCommend(0, id, inputText, 1)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Entity<String>>(mErrorHandler) {
                        @Override
                        public void onNext(Entity<String> entity) {
                            // Success is recognised only by this exact message text. On a match
                            // the dialog closes and the list reloads from page 1, and the message
                            // is shown as a toast in every case.
                            if (entity.getMsg().equals("评论成功")) {
                                mRootView.hideCommentDialog();
                                getCommentList(true);
                            }
                            ToastUtil.showShort(entity.getMsg());
                        }
                    });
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
