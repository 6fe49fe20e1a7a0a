/*
 * Loads a channel's videos into a VideoAdapter page by page and fetches the video banner on each
 * refresh. SendRequest sets channelId, creates the adapter once, resets to page 0, and then
 * requests the list and the banner. loadMore advances pageNo and appends the next page, so
 * SendRequest must be called first. Refresh responses store a token t that later list requests
 * send back. A failed load-more rolls pageNo back so that the same page is asked for again.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.contract.TabVideoContract;
import com.eltetor.app.mvp.ui.adapter.VideoAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TabVideoPresenter extends BasePresenter<TabVideoContract.Model, TabVideoContract.View> {
    private RxErrorHandler mErrorHandler;

    private int pageNo = 0;
    /**
     * Stays true until the first SendRequest, so the loading indicator is shown only once.
     */
    private boolean isFirst;
    private String channelId;//频道id
    VideoAdapter mAdapter;
    /**
     * Starts as null, so the first list request passes null for it.
     */
    private Long t;//刷新时由接口返回，请求列表时带上
    private boolean isRefresh;

    @Inject
    public TabVideoPresenter(TabVideoContract.Model model, TabVideoContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;

    }

    /**
     * 请求视频
     *
     * @param channelId
     */
    public void SendRequest(String channelId) {
        this.channelId = channelId;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        // The adapter is created and given to the view once; every later refresh reuses it.
        if (mAdapter == null) {
            mAdapter = new VideoAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        isRefresh = true;
        getData(channelId, pageNo, isRefresh);
        // isRefresh was set to true just above, so each SendRequest reloads the banner. loadMore
        // never reloads it.
        if (isRefresh) {
            getBanner(channelId);
        }
    }

    /**
     * 请求视频数据
     *
     * @param channelId
     * @param pageNo
     * @param isRefresh
     */
    private void getData(String channelId, int pageNo, final boolean isRefresh) {
        //详细请求方法查看model

        mModel.getListNews(channelId, pageNo, t)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<ListNews>>(mErrorHandler) {

                    @Override
                    public void onNext(Entity<ListNews> listNewsEntity) {
                        // The parameter pageNo shadows the field, and the final isRefresh
                        // parameter ties each response to the mode of its own request. Only
                        // refresh responses replace t.
                        if (isRefresh) {
                            t = listNewsEntity.getT();
                        }
                        ListNews newsList = listNewsEntity.getResult();
                        mRootView.hideLoading();
                        if (isRefresh) {
                            mAdapter.setNewData(newsList.getNews());
                        } else {
                            // On load-more, an empty page ends paging; otherwise the page is
                            // appended and paging stays open.
                            if (EmptyUtil.isEmpty(newsList.getNews())) {
                                mAdapter.loadMoreEnd();//没有更多数据了
                            } else {
                                mAdapter.addData(newsList.getNews());
                                mAdapter.loadMoreComplete();//不是最后一页
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isRefresh) {
                            // Compares the field with this request's page, so the rollback happens
                            // only if no newer loadMore has moved the field. Example: the field is
                            // 4 and the request for page 4 fails, so the field becomes 3.
                            if (TabVideoPresenter.this.pageNo == pageNo) {
                                TabVideoPresenter.this.pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 获取视频顶部的轮播
     */
    private void getBanner(String channel) {
        mModel.getVideoBanner(channel)
                .compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<News>>(mErrorHandler) {
                    @Override
                    public void onNext(List<News> news) {
                        // An empty banner list leaves the current banner untouched.
                        if (!EmptyUtil.isEmpty(news)) {//没有轮播数据时不设置
                            mRootView.setBanner(news);
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        ++pageNo;
        isRefresh = false;
        getData(channelId, pageNo, isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
