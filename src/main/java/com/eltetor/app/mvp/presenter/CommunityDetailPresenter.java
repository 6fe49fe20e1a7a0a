/*
 * Drives a community post detail screen. getData fetches the post, the first page of comments and
 * the viewer's like state together; once the post arrives, it checks follow state for the author
 * and collect state for the post. Like, follow, collect, comment and share actions each send one
 * request and push the result to the view, reloading related lists when the result changes them.
 * Every later call reuses the post id stored by getData, and the follow calls also need the author
 * id stored from its response.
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
import com.eltetor.app.mvp.contract.CommunityDetailContract;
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
public class CommunityDetailPresenter extends BasePresenter<CommunityDetailContract.Model, CommunityDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    private OldCommentAdapter commentAdapter;
    private HeaderPraiseAdapter headerPraiseAdapter;
    /**
     * Author's user id from the loaded post. attention and isAttention send it, so they depend on
     * getData's response having arrived.
     */
    private String chatId;
    /**
     * Post id set by getData and sent by every other request.
     */
    private String id;

    /**
     * Current comment page: 1 after a refresh, then incremented by each load-more.
     */
    private int pageNum = 0;

    @Inject
    public CommunityDetailPresenter(CommunityDetailContract.Model model, CommunityDetailContract.View rootView,
            RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The detail, comment list and like requests start together; only the follow and collect
     * checks wait for the post to arrive.
     */
    public void getData(String id) {
        this.id = id;
        mModel.getDetail(id).compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Chat>(mErrorHandler) {
                    @Override
                    public void onNext(Chat chat) {
                        // Loading is hidden and the follow and collect checks run only for a
                        // non-empty post.
                        if (!EmptyUtil.isEmpty(chat)) {
                            chatId = chat.getUserId();
                            mRootView.hideLoading();
                            mRootView.setData(chat);
                            isAttention();
                            isCollect();
                        }
                    }
                });
        sendCommentsList(true);
        isLikes();
    }

    /**
     * Runs only when the user is logged in; the boolean answer sets the view's like state.
     */
    public void isLikes() {
        if (UserData.getInstance().isLogin()) {
            mModel.isLikes(id).compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            mRootView.isLikes(s);
                        }
                    });
        }
    }

    public void attention() {
        if (UserData.getInstance().isLogin(true)) {
            mModel.attention(chatId).compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                            // Follow state comes from comparing the returned message with a fixed
                            // success text; any other text shows not-followed.
                            mRootView.isAttention(s.equals("关注成功"));
                        }
                    });
        }
    }

    public void isAttention() {
        if (UserData.getInstance().isLogin()) {
            mModel.isAttention(chatId).compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String str) {
                            // The server answers "1" for followed; any other string shows
                            // not-followed.
                            mRootView.isAttention(str.equals("1"));
                        }
                    });
        }
    }

    public void isCollect() {
        if (UserData.getInstance().isLogin()) {
            mModel.isCollect(id).compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            mRootView.setCollect(s);
                        }
                    });
        }
    }

    /**
     * On a true result, it asks the server again for like state and reloads the likers list
     * instead of toggling anything locally.
     */
    public void likes() {
        if (UserData.getInstance().isLogin(true))
            mModel.likes(0, id)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            if (s) {
                                isLikes();
                                getLikesList();
                            }
                        }
                    });
    }


    /**
     * The result text is only shown as a toast; the view's collect state is not updated here.
     */
    public void sendSaveCollectRequest() {
        if(UserData.getInstance().isLogin(true))
            mModel.saveCollect(0, id, 1)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                        }
                    });
    }

    public void sendComment(String text) {
        if (UserData.getInstance().isLogin(true))
            mModel.sendCommend(0, id, text)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Entity<String>>(mErrorHandler) {
                        @Override
                        public void onNext(Entity<String> entity) {
                            // Success is recognised by the message text. The dialog then closes,
                            // comments reload from page 1, and a non-zero numeric result opens the
                            // red-packet view: "0.5" opens it, while "0" does not.
                            if (entity.getMsg().equals("评论成功")) {
                                mRootView.hideCommentDialog();
                                sendCommentsList(true);
                                String result = entity.getResult();
                                if (Double.parseDouble(result) != 0) {
                                    mRootView.showRedPacket(-3, result);
                                }
                            }
                            ToastUtil.showShort(entity.getMsg());
                        }
                    });
    }

    public void sendShareRequest() {
        mModel.getShare(id, "chat")
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
                    @Override
                    public void onNext(Share share) {
                        mRootView.openShareDialog(share);
                    }
                });
    }

    /**
     * A refresh resets to page 1 and replaces the data; otherwise pageNum advances and the rows
     * are appended. requestedPage records the page this request asked for, so onError can tell
     * whether a later call has moved pageNum on.
     */
    public void sendCommentsList(final boolean isRefresh) {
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
                            // An empty page ends load-more; otherwise the rows are appended and
                            // the footer is reset.
                            if (EmptyUtil.isEmpty(comments.getList())) {
                                commentAdapter.loadMoreEnd();
                            } else {
                                commentAdapter.addData(comments.getDataList());
                                commentAdapter.loadMoreComplete();
                            }
                        }
                        // The shown comment count is the server total, updated after both
                        // refreshes and load-mores.
                        mRootView.setCommentNum("" + comments.getTotalCount());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Rolls back only while pageNum still equals this request's page. For
                            // example, if page 3 fails with pageNum at 3, it returns to 2 and the
                            // next load-more asks for page 3 again.
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void getLikesList() {
        // The likers adapter is created on first use, handed to the view once, and then reused;
        // each response replaces its contents.
        if (EmptyUtil.isEmpty(headerPraiseAdapter)) {
            headerPraiseAdapter = new HeaderPraiseAdapter();
            mRootView.setHeaderPraiseAdapter(headerPraiseAdapter);
        }
        mModel.getLikesList(0, id).compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Likes>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Likes> comments) {
                        headerPraiseAdapter.setNewData(comments.getList());
                        mRootView.setLikesNum("" + comments.getTotalCount());
                    }
                });
    }

    /**
     * Releases the injected error handler, app manager, image loader and application after the
     * base class finishes its cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
