/*
 * Loads and pages the replies under one comment into a CommentDetailsAdapter. It also toggles
 * praise on a reply or on the parent comment, and posts new replies, reporting each result to the
 * view. getComment starts a refresh and stores the modular, relationId and uid that loadMore
 * reuses for later pages, so getComment must run before loadMore. The pageNo and isRefresh fields
 * are shared between these calls and the single response handler, which either replaces the
 * adapter data or appends to it. fabulous and comment each send one request and update an adapter
 * row, the parent header or the wait dialog when it returns.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.CommentDetailsList;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.NewCommentDetail;
import com.eltetor.app.mvp.contract.CommentDetailsContract;
import com.eltetor.app.mvp.ui.adapter.CommentDetailsAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentDetailsPresenter extends BasePresenter<CommentDetailsContract.Model, CommentDetailsContract.View> {

    /**
     * Created by getComment and reused across calls; every response handler reads it, so it must
     * exist before any request returns.
     */
    private CommentDetailsAdapter mAdapter;
    /**
     * Page index sent with the next list request: getComment resets it to 0 and loadMore
     * increments it before each request, so pages go 0, 1, 2 and so on.
     */
    int pageNo = 1;
    /**
     * Read by onNext when the response arrives, not when the request is sent: true, set by
     * getComment, replaces the list; false, set by loadMore, appends to it.
     */
    boolean isRefresh = false;
    /**
     * Query parameters kept from the last getComment so that loadMore asks for further pages of
     * the same thread.
     */
    private String modular, relationId, uid;
    private boolean isInit;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;

    @Inject
    public CommentDetailsPresenter(CommentDetailsContract.Model model, CommentDetailsContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    /**
     * With isInit true, the old adapter is dropped and a new one is handed to the view. Otherwise
     * the existing adapter is kept and its rows are replaced when page 0 arrives.
     */
    public void getComment(String modular, String relationId, String uid, boolean isInit) {
        if (isInit) {
            mAdapter = null;
        }
        this.modular = modular;
        this.relationId = relationId;
        this.uid = uid;
        mRootView.showLoading();
        if (mAdapter == null) {
            mAdapter = new CommentDetailsAdapter();
            mRootView.setAdapter(mAdapter);
        }
        // Page 0 together with isRefresh true makes onNext replace the adapter contents instead of
        // appending.
        pageNo = 0;
        isRefresh = true;
        getCommentList(modular, relationId, pageNo, uid);
    }

    /**
     * Sends one page request; the single subscriber handles both refresh and load-more by
     * branching on the isRefresh field.
     */
    private void getCommentList(String modular, String relationId, int pagenum, String uid) {
        mModel.getCommentList(modular, relationId, pagenum, uid)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<CommentDetailsList>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<CommentDetailsList> entity) {
                        mRootView.hideLoading();
                        if (isRefresh) {
                            // A fresh list is filled only when the server list is non-null, so
                            // setNewData always receives a non-null list, possibly empty.
                            List<NewCommentDetail> lists = new ArrayList<>();
                            final List<NewCommentDetail> list = entity.getResult().getChildren().getList();
                            NewCommentDetail father = entity.getResult().getFather();
                            mRootView.setTitleNum(entity.getResult().getChildren().getTotalCount());
                            if (list != null) {
                                lists.addAll(list);
                            }
                            mAdapter.setNewData(lists);
                            mRootView.setDefaultQuiltreviewer(father.getComment_from(), father.getComment_to());
                            // The last argument tells the view whether the adapter is empty after
                            // the refresh; for example, it is true when the server list was null
                            // or had no items.
                            mRootView.setTitleNum(father, entity.getResult().getChildren().getTotalCount(), mAdapter.getData().size() == 0 ? true : false);
                            try {
                                // A first page with 10 or fewer items ends paging at once: 8
                                // replies call loadMoreEnd, while 11 leave load-more enabled for
                                // loadMore.
                                if (list == null || list.size() <= 10) {
                                    mAdapter.loadMoreEnd();
                                }
                            } catch (Exception e) {
                                // Any exception in the size check still ends load-more, so the
                                // footer stops either way.
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            final List<NewCommentDetail> list = entity.getResult().getChildren().getList();
                            // An empty later page means there is no more data; otherwise the items
                            // are appended and the footer is reset for the next load.
                            if (EmptyUtil.isEmpty(list)) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(list);
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handler reports the failure, the view shows its error
                        // state only if no rows are listed, so a failed later page keeps the rows
                        // already shown.
                        List<NewCommentDetail> data = mAdapter.getData();
                        if (data == null || data.size() <= 0) {
                            mRootView.dataError();
                        }
                    }
                });
    }

    /**
     * Advances the page and clears isRefresh so the response is appended; it depends on the
     * parameters stored by getComment.
     */
    public void loadMore() {
        pageNo++;
        isRefresh = false;
        getCommentList(modular, relationId, pageNo, uid);
    }

    /**
     * Toggles praise on the reply at position in the adapter or, when position is -1, on the
     * passed parent comment. The local count and state change only after the server returns code
     * "0".
     */
    public void fabulous(String modular, String themeid, String uid, int position, NewCommentDetail newCommentDetail) {
        mModel.fabulous(modular, themeid, uid)
                .compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity>(mErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        if (entity.getCode().equals("0")) {
                            if (position != -1) {
                                NewCommentDetail commentDetail = mAdapter.getData().get(position);
                                int state = commentDetail.getState();
                                // State 0 lowers the count by one and flips state to 1; any other
                                // state adds one and flips to 0. For example, state 0 with praise
                                // 5 becomes state 1 with praise 4.
                                if (state == 0) {
                                    commentDetail.setPraise(commentDetail.getPraise() - 1);
                                } else {
                                    commentDetail.setPraise(commentDetail.getPraise() + 1);
                                }
                                commentDetail.setState(commentDetail.getState() == 0 ? 1 : 0);
                                // Redraws just that row, using a non-null payload.
                                mAdapter.notifyItemChanged(position, "");
                            } else {
                                int state = newCommentDetail.getState();
                                if (state == 0) {
                                    newCommentDetail.setPraise(newCommentDetail.getPraise() - 1);
                                } else {
                                    newCommentDetail.setPraise(newCommentDetail.getPraise() + 1);
                                }
                                newCommentDetail.setState(newCommentDetail.getState() == 0 ? 1 : 0);
                                // Passes -1 as the count argument, unlike the refresh path, which
                                // passes the reply total.
                                mRootView.setTitleNum(newCommentDetail, -1, mAdapter.getData().size() == 0 ? true : false);

                            }

                        }
                        // The server message is shown whether or not the code was "0".
                        ToastUtil.showLong(entity.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Posts a comment under a wait dialog. The dialog is hidden on both success and error, and
     * sendCommentSuccess receives true only for code "0".
     */
    public void comment(String modular, String themeid, String comment_from, String text, String id, int type, String comment_to) {
        mRootView.waitDialogShow();
        mModel.newComment(modular, themeid, comment_from, text, id, type, comment_to).compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity>(mErrorHandler) {
                    @Override
                    public void onNext(Entity entity) {
                        mRootView.waitDialoghide();
                        mRootView.sendCommentSuccess(entity.getCode().equals("0"));
                        ToastUtil.showLong(entity.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.waitDialoghide();
                        // On error, a fixed message is shown instead of a server message.
                        ToastUtil.showLong("评论失败");
                    }
                });
    }

}
