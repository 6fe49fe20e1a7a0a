/*
 * Drives a news detail screen: it loads the article, its ad and a paged comment list, and handles
 * sharing, favoriting, likes, posting comments and reward popups by calling the model and pushing
 * the results to the view. Each request runs through RxUtils scheduling, and failures go to the
 * shared RxErrorHandler. setNewsId must run first, because it stores the article id that most
 * other requests send and creates the single CommentAdapter that the comment and like callbacks
 * change. The comment page counter and the adapter are shared by sendCommentsList,
 * refreshCommentsList, sendComment and the comment-like method.
 */
package com.eltetor.app.mvp.presenter;

import android.app.Application;

import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.NewsDetail;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.NewsDetailContract;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.http.imageloader.ImageLoader;
import com.eltetor.mvp.integration.AppManager;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.LogUtils;
import com.eltetor.mvp.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;


@ActivityScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.Model, NewsDetailContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Article id kept from setNewsId; the comment, share, favorite and ad requests send it.
     */
    private String newsId;
    /**
     * Zero-based index of the last comment page requested; reset to 0 on refresh and raised by one
     * before each load-more.
     */
    private int pageNum = 0;

    /**
     * Created once in setNewsId and handed to the view; the comment callbacks assume it already
     * exists.
     */
    private CommentAdapter commentAdapter;

    /**
     * Filled by Dagger through NewsDetailPresenter_Factory; only the model and view go to
     * BasePresenter, and the other references are held here until onDestroy clears them.
     */
    @Inject
    public NewsDetailPresenter(NewsDetailContract.Model model, NewsDetailContract.View rootView, RxErrorHandler handler,
                               Application application,
                               ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
        // The adapter is built only on the first call, so a later id change keeps the same adapter
        // and its current rows.
        if (EmptyUtil.isEmpty(commentAdapter)) {
            commentAdapter = new CommentAdapter();
            mRootView.setAdapter(commentAdapter);
        }
        // The read record is sent only for a logged-in user; its reply is only logged, and
        // failures go to the error handler.
        if (UserData.getInstance().isLogin())
            mModel.addReadRrecord(newsId)
                    .compose(RxUtils.<String>rxSchedulerHelperOne(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            LogUtils.warnInfo(s);
                        }
                    });
    }

    /**
     * The page counter is updated before the request; a failed load-more steps pageNum back and
     * marks load-more failed.
     */
    public void sendCommentsList(boolean isRefresh, final boolean isAddOne) {
        // Example: after a refresh, two load-mores request pages 1 and 2, and the next refresh
        // goes back to page 0.
        if (isRefresh)
            pageNum = 0;
        else
            pageNum++;
        // Captured so that onError can tell whether another call has moved pageNum since this
        // request started.
        final int requestedPage = pageNum;
        mModel.getCommendList(1, newsId, pageNum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Comment> comments) {
                        // The isAddOne path runs after a comment is posted: only the first item of
                        // the returned page is put at row 0, instead of replacing or appending the
                        // list, and then the comment dialog closes.
                        if (isAddOne) {
                            if (commentAdapter != null) {
                                List<Comment> data = commentAdapter.getData();
                                if (data != null) {
                                    List<Comment> list = comments.getDataList();
                                    List<Comment> newList = new ArrayList<>();
                                    newList.add(list.get(0));
                                    commentAdapter.addData(0, newList);
                                    mRootView.hideCommentDialog();
                                }
                            }
                        } else {
                            if (isRefresh) {
                                // A total of zero clears the list given to setNewData, so the
                                // adapter shows no rows.
                                if (!EmptyUtil.isEmpty(comments.getTotalCount()) && comments.getTotalCount() == 0) {
                                    comments.setDataList(null);
                                }
                                commentAdapter.setNewData(comments.getDataList());
                            } else {

                                // An empty page ends paging; otherwise the rows are appended and
                                // the adapter is told that this load has finished.
                                if (EmptyUtil.isEmpty(comments.getDataList()))
                                    commentAdapter.loadMoreEnd();
                                else {
                                    commentAdapter.addData(comments.getDataList());
                                    commentAdapter.loadMoreComplete();
                                }

                            }
                        }

                        // The label shows 0 when the adapter holds no rows, and otherwise the
                        // server's total, which can be larger than the number of rows loaded so
                        // far.
                        List<Comment> data = commentAdapter.getData();
                        if (EmptyUtil.isEmpty(data)) {
                            mRootView.setCommentNum("0");
                        } else {
                            mRootView.setCommentNum(comments.getTotalCount() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Example: the request for page 3 fails while pageNum is still 3, so
                            // it goes back to 2 and the next load-more asks for page 3 again; if
                            // another call has moved the counter, it is left as it is.
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Reloads comments from page 0 with the given size in one request and replaces all rows
     * without touching pageNum; errors only reach the handler.
     */
    public void refreshCommentsList(int size) {
        mModel.getCommendList(1, newsId, 0, size)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Comment> comments) {
                        List<Comment> dataList = comments.getDataList();
                        commentAdapter.setNewData(dataList);
                        if (EmptyUtil.isEmpty(dataList))
                            mRootView.setCommentNum("0");
                        else {
                            mRootView.setCommentNum(comments.getTotalCount() + "");
                        }
                    }
                });
    }


    public void sendShareRequest() {
        // Asks for share data for this article with the fixed type flag shown and opens the share
        // dialog with the reply.
        mModel.getShare(newsId, "N")
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
                    @Override
                    public void onNext(Share share) {
                        mRootView.openShareDialog(share);
                    }
                });
    }

    /**
     * Sends the id passed in, not the stored newsId, together with the current user id; the view
     * renders the detail that comes back.
     */
    public void getNewsDetail(String newsId) {
        mModel.getNewsDetail(newsId, UserData.getInstance().getUserId())
                .compose(RxUtils.<NewsDetail>rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<NewsDetail>(mErrorHandler) {
                    @Override
                    public void onNext(NewsDetail newsDetail) {
                        mRootView.setData(newsDetail);
                    }
                });
    }


    public void sendComment(String msg) {
        // Returns without sending a request when isLogin(true) reports that no user is logged in.
        if (!UserData.getInstance().isLogin(true)) return;
        mModel.comment(1, newsId, newsId, msg, 0, null)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<String>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<String> entity) {
                        // Only a reply whose message equals the success text reloads page 0 with
                        // isAddOne, so the new comment appears at the top; the result string is
                        // then parsed as a number, and any non-zero value shows the reward popup
                        // with code -3. The message is shown as a toast in every case.
                        if (entity.getMsg().equals("评论成功")) {
                            sendCommentsList(true, true);
                            String result = entity.getResult();
                            if (Double.parseDouble(result) != 0) {
                                mRootView.showRedPacket(-3, result);
                            }
                        }

                        ToastUtil.showShort(entity.getMsg());
                    }

                });
    }


    /**
     * Saves this article as a favorite after the login check and shows the server's reply text as
     * a toast.
     */
    public void sendSaveCollectRequest() {
        if (!UserData.getInstance().isLogin(true)) return;
        mModel.saveCollect(1, newsId, 0)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        ToastUtil.showShort(s);
                    }
                });
    }

    public void isCollect() {
        // The favorite state is queried only for a logged-in user and skipped silently otherwise;
        // the view receives the boolean.
        if (!UserData.getInstance().isLogin()) return;
        mModel.isCollect(newsId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean s) {
                        mRootView.setCollect(s);
                    }
                });
    }

    public void getAD() {
        mModel.getAD(newsId)
                .compose(RxUtils.<ListNews>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListNews>(mErrorHandler) {
                    @Override
                    public void onNext(ListNews ad) {
                        // Only the first ad of a non-empty list is shown; an empty or missing list
                        // shows nothing.
                        if (!EmptyUtil.isEmpty(ad.getAd())) {
                            mRootView.showAd(ad.getAd().get(0));
                        }
                    }
                });
    }

    public void adClick(String id) {
        // Reports an ad click; the scheduler helper gets no view here, and the reply is ignored.
        mModel.adClick(id)
                .compose(RxUtils.<String>rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    public void getRedPacket() {
        mModel.getRedEnvelopes(1)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        // Login is checked when the reply arrives, not before the request, and an
                        // empty string shows no popup; code -2 is passed on as it is.
                        if (UserData.getInstance().isLogin())
                            if (!EmptyUtil.isEmpty(s))
                                mRootView.showRedPacket(-2, s);
                    }
                });
    }

    public void likes(final int position) {
        if (!UserData.getInstance().isLogin(true)) return;
        // The comment is read before the request, so the callback changes that same object.
        // position must be a data index that does not count header rows.
        final Comment comment = commentAdapter.getData().get(position);
        mModel.likes(3, comment.getId())
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Boolean s) {
                        // A true reply flips state between 0 and 1; a new state of 0 adds one to
                        // praise, and 1 takes one away. Example: state 1 with praise 5 becomes
                        // state 0 with praise 6.
                        if (s) {
                            comment.setState(comment.getState() == 0 ? 1 : 0);
                            int state = comment.getState();
                            if (state == 0) {
                                comment.setPraise(comment.getPraise() + 1);
                            } else {
                                comment.setPraise(comment.getPraise() - 1);
                            }

                            // The adapter counts header rows, so the data index is shifted by the
                            // header count; the non-null payload passes a partial update to the
                            // bound row.
                            commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount(), "");
                        }

                    }
                });
    }

    public void likes(final NewsDetail newsDetail) {
        if (!UserData.getInstance().isLogin(true)) return;
        mModel.likes(1, newsDetail.getId())
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(Boolean s) {
                        // On a true reply the like flag is flipped, the like count moves by one in
                        // the same direction, and the whole detail is rendered again.
                        if (s) {
                            newsDetail.setLike(!newsDetail.isLike());
                            if (newsDetail.isLike())
                                newsDetail.setLikes(newsDetail.getLikes() + 1);
                            else
                                newsDetail.setLikes(newsDetail.getLikes() - 1);
                            mRootView.setData(newsDetail);
                        }
                    }


                });
    }


    @Override
    public void onDestroy() {
        // The base class cleanup runs first, and then the remaining references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
