/*
 * Backs a community post detail screen. getData stores the post id and starts the detail, first
 * comment page, like status and collect status requests; once the detail arrives it loads the list
 * of likers. The other public methods send one-off actions (like, follow the author, collect,
 * comment, share) or page the comment list, all keyed by the stored id, so getData has to run
 * first. Responses arrive on the view's schedulers through ErrorHandleSubscriber, and each of the
 * two adapters is created lazily and handed to the view once.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.Likes;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommunityVideoDetailContract;
import com.eltetor.app.mvp.ui.adapter.HeaderPraiseAdapter;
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
public class CommunityVideoDetailPresenter extends BasePresenter<CommunityVideoDetailContract.Model, CommunityVideoDetailContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private OldCommentAdapter commentAdapter;

    /**
     * Filled from the detail response's user id and read only by attention(); it stays null until
     * the detail has loaded.
     */
    private String chatId;
    private String id;
    /**
     * Last comment page asked for: 1 after a refresh, raised by each load more, and lowered again
     * when that load fails.
     */
    private int pageNum;
    private HeaderPraiseAdapter headerPraiseAdapter;


    @Inject
    public CommunityVideoDetailPresenter(CommunityVideoDetailContract.Model model, CommunityVideoDetailContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        pageNum = 0;
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * id is stored before any request because every request below reads it. The comment list,
     * detail, like status and collect status requests start one after another without waiting, so
     * their responses can arrive in any order.
     */
    public void getData(String id) {
        this.id = id;
        mRootView.showLoading();
        sendCommentsList(true);
        mModel.getDetail(id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Chat>(mErrorHandler) {
                    @Override
                    public void onNext(Chat chat) {
                        // An empty detail leaves the loading indicator shown and skips the likers
                        // list.
                        if (!EmptyUtil.isEmpty(chat)) {
                            chatId = chat.getUserId();
                            mRootView.hideLoading();
                            mRootView.setData(chat);
                            //点赞人数列表
                            getLikesList();
                        }
                    }
                });

        isLikes();
        isCollect();
    }

    public void likes() {
        // Sent only when UserData.isLogin(true) returns true. A true response reloads the likers
        // list, so the count on screen follows the change.
        if (UserData.getInstance().isLogin(true)) {
            mModel.likes(0, id)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            if (s) {
                                getLikesList();
                            }
                        }

                    });
        }

    }

    public void isLikes() {
        // Uses the no-argument isLogin(), so a logged-out user sends no request and the view's
        // like state stays untouched.
        if (UserData.getInstance().isLogin()) {
            mModel.isLikes(id)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            mRootView.isLikes(s);
                        }
                    });
        }

    }

    public void getLikesList() {
        // Created and given to the view on first use, then reused for every later reload.
        if (EmptyUtil.isEmpty(headerPraiseAdapter)) {
            headerPraiseAdapter = new HeaderPraiseAdapter();
            mRootView.setHeaderPraiseAdapter(headerPraiseAdapter);
        }
        mModel.getLikesList(0, id)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Likes>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Likes> comments) {
                        headerPraiseAdapter.setNewData(comments.getList());
                        // The view receives the server's total count as a string, not the size of
                        // the returned list.
                        mRootView.setLikesNum(comments.getTotalCount() + "");
                    }
                });

    }

    public void attention() {
        if (UserData.getInstance().isLogin(true)) {
            // Targets chatId from the last detail response, so this depends on getData's detail
            // having arrived.
            mModel.attention(chatId)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                        }
                    });
        }
    }

    public void sendSaveCollectRequest() {
        if (UserData.getInstance().isLogin(true)) {
            mModel.saveCollect(0, id, 1)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                        }
                    });
        }
    }

    public void sendComment(String text) {
        if (UserData.getInstance().isLogin(true)) {
            mModel.sendCommend(0, id, text)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Entity<String>>(mErrorHandler) {
                        @Override
                        public void onNext(Entity<String> entity) {
                            // The dialog closes and the comment list refreshes only when the
                            // server message equals this fixed success text. The message is shown
                            // as a toast in every case.
                            if (entity.getMsg().equals("评论成功")) {
                                mRootView.hideCommentDialog();
                                sendCommentsList(true);
                                String result = entity.getResult();
                                // The result is read as a number. Any nonzero value, such as
                                // "0.5", opens the red packet view with -3 and the raw string,
                                // while "0" opens nothing.
                                if (Double.parseDouble(result) != 0) {
                                    mRootView.showRedPacket(-3, result);
                                }
                            }
                            ToastUtil.showShort(entity.getMsg());
                        }
                    });
        }
    }

    public void sendShareRequest() {
        // Unlike the other actions, this has no login check, and it passes null as the second
        // share argument.
        mModel.getShare(id, null)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
                    @Override
                    public void onNext(Share share) {
                        mRootView.openShareDialog(share);
                    }
                });
    }

    public void isCollect() {
        // Same pattern as isLikes: skipped when logged out, otherwise the view receives the
        // collect flag.
        if (UserData.getInstance().isLogin()) {
            mModel.isCollect(id)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            mRootView.setCollect(s);
                        }
                    });
        }
    }


    /**
     * A refresh resets pageNum to 1 and replaces the list. Load more raises pageNum by one and
     * appends, or ends paging on an empty page. requestedPage keeps the page this call asked for,
     * so the error path can tell whether a newer call has since changed pageNum.
     */
    public void sendCommentsList(boolean isRefresh) {
        if (EmptyUtil.isEmpty(commentAdapter)) {
            commentAdapter = new OldCommentAdapter();
            mRootView.setCommtentAdapter(commentAdapter);
        }
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        final int requestedPage = pageNum;
        mModel.getCommendOldList(0, id, pageNum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<OldComment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<OldComment> comments) {
                        if (isRefresh) {
                            commentAdapter.setNewData(comments.getDataList());
                        } else {
                            if (EmptyUtil.isEmpty(comments.getDataList())) {
                                commentAdapter.loadMoreEnd();
                            } else {
                                commentAdapter.addData(comments.getDataList());
                                commentAdapter.loadMoreComplete();
                            }
                        }
                        // The comment count is updated from every successful response, whether
                        // refresh or load more.
                        mRootView.setCommentNum(comments.getTotalCount() + "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Rolls back only a load more that is still current. For example,
                            // pageNum goes from 2 to 3, page 3 fails, and pageNum returns to 2. If
                            // a refresh set it to 1 in the meantime, 1 differs from 3 and it is
                            // kept.
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base presenter's own cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
