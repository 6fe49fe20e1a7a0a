/*
 * Shows the current user's video favourites in a VideoCollectAdapter, and treats any page that
 * holds fewer than 10 items as the last one. sendRequest refreshes from page 0 and creates the
 * adapter on first use. loadMore advances pageNo and appends the next page, so sendRequest must
 * run first. getData reads the user id from UserData at each request and converts each favourite's
 * string map into a NewNews through mapToBean. After data, an empty result or an error, it hides
 * loading and calls setInitInfo(false) and setLoadState() on the view.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.VideoCollect;
import com.eltetor.app.mvp.contract.VideoCollectContract;
import com.eltetor.app.mvp.ui.adapter.VideoCollectAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 视频收藏
 */
@FragmentScope
public class VideoCollectPresenter extends BasePresenter<VideoCollectContract.Model, VideoCollectContract.View> {
    private RxErrorHandler mErrorHandler;
    private int pageNo = 0;
    /**
     * Public, and set to false by the first sendRequest, so the loading indicator shows only once.
     */
    public boolean isFirst;
    /**
     * Public, and null until the first sendRequest, which creates the adapter and passes it to the
     * view.
     */
    public VideoCollectAdapter mAdapter;

    private boolean isRefresh;

    @Inject
    public VideoCollectPresenter(VideoCollectContract.Model model, VideoCollectContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void sendRequest() {
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        if (mAdapter == null) {
            mAdapter = new VideoCollectAdapter();
            mRootView.setAdapter(mAdapter);
        }
        // Every refresh restarts at page 0, whatever page load-more had reached.
        pageNo = 0;
        isRefresh = true;
        getData(pageNo, isRefresh);
    }

    private void getData(int page, final boolean isRefresh) {
        // Read on every request, so a change of user takes effect at the next refresh or
        // load-more.
        String userId = UserData.getInstance().getUserId();
        //详细请求方法查看model
        mModel.getListNews(userId, page)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<VideoCollect>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<VideoCollect> event) {
                        if (event != null) {
                            List<VideoCollect> list = event.getList();
                            // A null response, a null list and an empty list all end the same way:
                            // loading hidden, setInitInfo(false), setLoadState(). For a null or empty
                            // list the adapter is also cleared on refresh, or load-more is ended.
                            if (list != null && list.size() > 0) {
                                //数据处理
                                List<NewNews> readRecord = mapToBean(list);
                                // mapToBean drops entries that have no map, so readRecord can be
                                // shorter than list or even empty. A refresh with fewer than 10
                                // items also ends paging. Example: 7 items replace the list and
                                // load-more is ended, while exactly 10 items keep it open.
                                if (isRefresh) {
                                    mAdapter.setNewData(readRecord);
                                    if (readRecord.size() < 10) {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    // Reached on a load-more page where every entry lacked a map.
                                    if (EmptyUtil.isEmpty(readRecord)) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mAdapter.addData(readRecord);
                                        // On load-more, 10 items are appended and paging stays
                                        // open, while 4 items are appended and paging ends.
                                        if (readRecord.size() < 10) {
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            mAdapter.loadMoreComplete();
                                        }
                                    }
                                }
                                mRootView.hideLoading();
                                mRootView.setInitInfo(false);
                                mRootView.setLoadState();
                            } else {
                                if (isRefresh) {
                                    mAdapter.setNewData(new ArrayList<NewNews>());
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                mRootView.hideLoading();
                                mRootView.setInitInfo(false);
                                mRootView.setLoadState();
                            }
                        } else {
                            mRootView.hideLoading();
                            mRootView.setInitInfo(false);
                            mRootView.setLoadState();
                        }
                    }

                    // The base handler runs first. The view then gets the same three calls as an
                    // empty result. A failed load-more steps pageNo back and marks load-more failed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // pageNo is the field and page is this request's page, so the rollback
                            // happens only when no newer loadMore has started.
                            if (pageNo == page) {
                                pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                        mRootView.hideLoading();
                        mRootView.setLoadState();
                        mRootView.setInitInfo(false);
                    }
                });
    }

    /**
     * Copies each favourite's string map into a NewNews under matching key names and keeps the
     * input order. Entries whose map is null are skipped, so the result can be shorter than the
     * input. A key absent from a standard Map gives null for that field.
     */
    private List<NewNews> mapToBean(List<VideoCollect> dataList) {
        List<NewNews> readRecord = new ArrayList<>();
        for (VideoCollect news : dataList) {
            Map<String, String> source = news.getObject();
            if (source != null) {
                NewNews newNews = new NewNews();
                newNews.setChannelId(source.get("channelId"));
                newNews.setCreatetime(source.get("createtime"));
                newNews.setImg(source.get("img"));
                newNews.setImg1(source.get("img1"));
                newNews.setImg2(source.get("img2"));
                newNews.setKeyname(source.get("keyname"));
                newNews.setTitle(source.get("title"));
                newNews.setId(source.get("id"));
                newNews.setUrl(source.get("url"));
                newNews.setPic(source.get("pic"));
                newNews.setSource(source.get("source"));
                newNews.setTime(source.get("time"));
                newNews.setHtime(source.get("htime"));
                newNews.setNid(source.get("nid"));
                newNews.setAudio(source.get("audio"));
                // comment is parsed before htype, so a missing or non-numeric comment also leaves
                // htype unset, and the item is still added. Example: comment "12" with htype "x"
                // sets comment to 12 and leaves htype unset.
                try {
                    newNews.setComment(Integer.valueOf(source.get("comment")));
                    newNews.setHtype(Integer.valueOf(source.get("htype")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                readRecord.add(newNews);
            }
        }

        return readRecord;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Advances before the request; onError steps it back if this page fails and no newer page
        // was requested.
        ++pageNo;
        isRefresh = false;
        getData(pageNo, isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
