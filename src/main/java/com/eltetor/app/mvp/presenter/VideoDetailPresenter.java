/*
 * Runs the detail screen for one video: it keeps the current video id and a news flag, sends model
 * requests for the detail, recommendations, comments, likes, collection, sharing and red packets,
 * and hands each result to the view. setVideoId must be called first, because most requests read
 * videoId. The comment, comment-list and red-packet requests take their type code from isNews: 1
 * when it is set, 2 otherwise. The comment and recommendation adapters are created on their first
 * load and passed to the view once, and later calls reuse them. refreshCommentsList uses
 * commentAdapter without creating it, so sendCommentsList must have run before it. Every request
 * is composed through RxUtils.rxSchedulerHelper with the view, and its errors go to the injected
 * RxErrorHandler.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.Video;
import com.eltetor.app.mvp.contract.VideoDetailContract;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.app.mvp.ui.adapter.RecommendVideoAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {
    /**
     * Shared by every subscriber this presenter creates. Cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Null until the first sendCommentsList call. After that, the like, paging and refresh paths
     * all read the same instance.
     */
    private CommentAdapter commentAdapter;
    private RecommendVideoAdapter recommendVideoAdapter;
    /**
     * Sent with most requests. Set it through setVideoId before issuing any of them.
     */
    private String videoId;
    private boolean isNews = false;//是否是新闻视频

    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    /**
     * Also resets isNews to false, so a news flag from an earlier id does not carry over to this
     * one.
     */
    public void setVideoId(String id) {
        videoId = id;
        isNews = false;
    }

    public void setVideoId(String id, boolean isNews) {
        videoId = id;
        this.isNews = isNews;
    }

    /**
     * 保存收藏
     */
    public void sendSaveCollectRequest() {
        // Nothing is sent when isLogin(true) returns false. Only videoId varies among the
        // saveCollect arguments, and the returned string is shown as a toast.
        if (UserData.getInstance().isLogin(true)) {
            //收藏视频
            mModel.saveCollect(2, videoId, 1)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onNext(String s) {
                            ToastUtil.showShort(s);
                        }
                    });
        }
    }

    /**
     * 获取视频详情
     */
    public void getVideoDetail(){
        // Loading is shown before the request and hidden when the video arrives, and the video is
        // passed to the view unchanged.
        mRootView.showLoading();
        mModel.getVideoDetail(videoId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Video>(mErrorHandler) {
                    @Override
                    public void onNext(Video video) {
                        mRootView.hideLoading();
                        mRootView.setData(video);
                    }
                });
    }

    /**
     * 评论
     */
    public void sendComment(String content) {
        if (UserData.getInstance().isLogin(true)) {
            int type = 2;
            if (isNews) {
                type = 1;
            }
            // videoId fills both id arguments, with 0 and null for the last two.
            mModel.comment(type, videoId, videoId, content, 0, null)
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Entity<String>>(mErrorHandler) {
                        @Override
                        public void onNext(Entity<String> entity) {
                            //判断是否评论成功
                            if (entity.getMsg().equals("评论成功")) {
                                // Success is detected by an exact match on the message text. On a
                                // match the list reloads from page 0 and the dialog closes before
                                // the reward check.
                                sendCommentsList(true);
                                mRootView.hideCommentDialog();
                                //判断是否有红包
                                String result = entity.getResult();
                                // The result string is read as a number. For example, "0" shows
                                // nothing, while "0.5" calls showRedPacket(-3, "0.5").
                                if (Double.parseDouble(result) != 0) {
                                    mRootView.showRedPacket(-3, result);
                                }
                            }
                            // The message is toasted whether or not it matched the success text.
                            ToastUtil.showShort(entity.getMsg());
                        }
                    });
        }
    }

    /**
     * 获取推荐内容
     */
    public void getRecommmenVideo() {
        // The adapter is attached to the view only on the first call. Each later call adds its
        // returned list to the same adapter.
        if (EmptyUtil.isEmpty(recommendVideoAdapter)) {
            recommendVideoAdapter = new RecommendVideoAdapter();
            mRootView.setRecommentVideoAdapter(recommendVideoAdapter);
        }
        mModel.getRecommendVideoList(videoId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<News>>(mErrorHandler) {
                    @Override
                    public void onNext(List<News> videoList) {
                        recommendVideoAdapter.addData(videoList);
                    }
                });
    }


    /**
     * 对评论点赞
     *
     * @param position
     */
    public void likes(int position) {
        if (UserData.getInstance().isLogin(true)) {
            // The comment is looked up by position before the request, and the callback changes
            // that same object.
            Comment comment = commentAdapter.getData().get(position);
            mModel.likes(3, comment.getId())
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            if (s) {
                                // The state flips between 0 and 1. A new state of 0 adds one
                                // praise, and a new state of 1 removes one. For example, state 1
                                // with 5 praises becomes state 0 with 6.
                                comment.setState(comment.getState() == 0 ? 1 : 0);
                                int state = comment.getState();
                                if (state == 0) {
                                    comment.setPraise(comment.getPraise() + 1);
                                } else {
                                    comment.setPraise(comment.getPraise() - 1);
                                }
                                // Adapter rows include header rows, so data position 2 with one
                                // header notifies row 3. The non-null payload asks RecyclerView
                                // for a partial rebind of that row.
                                commentAdapter.notifyItemChanged(position + commentAdapter.getHeaderLayoutCount(), "");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }


    /**
     * 对视频点赞
     */
    public void likes(Video video) {
        if (UserData.getInstance().isLogin(true)) {
            mModel.likes(2, video.getId())
                    .compose(RxUtils.rxSchedulerHelper(mRootView))
                    .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                        @Override
                        public void onNext(Boolean s) {
                            if (s) {
                                // Only a true response changes the video. For example, like false
                                // with 10 likes becomes true with 11, and the whole video is then
                                // sent back to the view.
                                video.setLike(!video.getLike());
                                if (video.getLike()) {
                                    video.setLikes(video.getLikes() + 1);
                                } else {
                                    video.setLikes(video.getLikes() - 1);
                                }
                                mRootView.setData(video);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

        }
    }

    /**
     * 发送分享请求
     */
    public void sendShareRequest() {
        // Asks for share data for videoId under the kind "video", and opens the dialog with
        // whatever comes back.
        mModel.getShare(videoId, "video")
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Share>(mErrorHandler) {
                    @Override
                    public void onNext(Share share) {
                        mRootView.openShareDialog(share);
                    }
                });
    }

    /**
     * 是否收藏
     */
    public void isCollect() {
        // Uses isLogin() without an argument. When it returns false, no request is made and the
        // view's collect state is left as it was.
        if (UserData.getInstance().isLogin()) {
            mModel.isCollect(videoId)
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
     * Zero-based index of the most recently requested comment page. A refresh resets it to 0.
     */
    private int pageNum = 0;

    /**
     * 获取评论回显
     */
    public void sendCommentsList(boolean isRefresh) {
        // The adapter is created and handed to the view on the first call only, whether that call
        // is a refresh or a load-more.
        if (EmptyUtil.isEmpty(commentAdapter)) {
            commentAdapter = new CommentAdapter();
            mRootView.setCommtentAdapter(commentAdapter);
        }
        if (isRefresh) {
            pageNum = 0;
        } else {
            // The page advances before the request and is stepped back if the load-more
            // request fails.
            pageNum++;
        }
        // requestedPage lets the error path step back only if no other call has moved pageNum
        // since. For example, a refresh that resets it to 0 in between must not be turned into -1.
        final int requestedPage = pageNum;
        int type = 2;
        if (isNews) {
            type = 1;
        }
        mModel.getCommendList(type, videoId, pageNum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Comment> comments) {
                        if (isRefresh) {
                            // A refresh replaces the adapter contents with the returned first
                            // page.
                            commentAdapter.setNewData(comments.getDataList());
                        } else {
                            //判断是否是空数据
                            if (EmptyUtil.isEmpty(comments.getList())) {
                                commentAdapter.loadMoreEnd();//显示加载完成状态
                            } else {
                                // A non-empty page is appended, and the load-more state is marked
                                // complete so the next page can be requested.
                                commentAdapter.addData(comments.getDataList());
                                commentAdapter.loadMoreComplete();
                            }
                        }
                        // Shows "0" if the adapter is empty after the update. Otherwise it shows
                        // the reported total rather than the number loaded, so 20 loaded out of 57
                        // shows "57".
                        List<Comment> data = commentAdapter.getData();
                        if (EmptyUtil.isEmpty(data)) {
                            mRootView.setCommentNum("0");
                        } else {
                            //评论的数量
                            mRootView.setCommentNum("" + comments.getTotalCount());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed refresh only reaches the error handler. A failed load-more at
                        // page 3 steps back to 2, so the retry asks for page 3 again, and the
                        // adapter shows its failure state.
                        if (!isRefresh) {
                            if (pageNum == requestedPage) {
                                pageNum--;
                            }
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 获取评论回显
     */
    public void refreshCommentsList(int size) {
        // Fetches page 0 with an explicit size and replaces the adapter contents in one step.
        // pageNum is left untouched.
        int type = 2;
        if (isNews) {
            type = 1;
        }
        mModel.getCommendList(type, videoId, 0, size)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Comment>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Comment> comments) {
                        List<Comment> dataList = comments.getDataList();
                        //结果赋值
                        commentAdapter.setNewData(dataList);
                        if (EmptyUtil.isEmpty(dataList)) {
                            mRootView.setCommentNum("0");
                        } else {
                            //评论的数量
                            mRootView.setCommentNum("" + comments.getTotalCount());
                        }
                    }
                });
    }

    /**
     * 获取红包
     */
    public void getRedPacket() {
        // The request carries only the type code. Only a non-empty returned string triggers
        // showRedPacket with -2.
        int type = 2;
        if (isNews) {
            type = 1;
        }
        mModel.getRedEnvelopes(type)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {
                        if (!EmptyUtil.isEmpty(s)) {
                            mRootView.showRedPacket(-2, s);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after the base cleanup has run.
        this.mErrorHandler = null;
    }
}
