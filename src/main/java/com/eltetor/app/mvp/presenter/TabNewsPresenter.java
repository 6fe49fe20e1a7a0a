/*
 * Loads a channel's news list into a NewsAdapter page by page, merges ads into the list and
 * fetches the channel banner. SendRequest must run before loadMore, since it sets channelId and
 * creates the adapter that every response handler writes to. SendRequest starts a refresh at page
 * 0, and loadMore bumps pageNo and asks for the next page. Both go through getData, whose
 * subscriber replaces or appends adapter data and rolls pageNo back when a load-more fails. The
 * token t returned by refresh responses is sent with every later list request.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.AD;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.contract.TabNewsContract;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TabNewsPresenter extends BasePresenter<TabNewsContract.Model, TabNewsContract.View> {
    private RxErrorHandler mErrorHandler;

    /**
     * Index of the last requested page. It is reset to 0 on refresh and stepped back when a
     * load-more fails.
     */
    private int pageNo = 0;
    /**
     * Stays true until the first SendRequest, so the loading indicator is shown only for the first
     * load.
     */
    private boolean isFirst;
    private String channelId;//频道id
    NewsAdapter mAdapter;
    /**
     * Starts as null, so the first list request passes null for it.
     */
    private Long t;//刷新时由接口返回，请求列表时带上
    private boolean isRefresh;

    @Inject
    public TabNewsPresenter(TabNewsContract.Model model, TabNewsContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;

    }

    /**
     * 请求新闻列表
     *
     * @param channelId
     */
    public void SendRequest(String channelId) {
        this.channelId = channelId;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        // The adapter is created and handed to the view only once, and later refreshes reuse it.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        isRefresh = true;
        getData(channelId, pageNo, isRefresh);
    }

    /**
     * page and isRefresh are final parameters captured by the subscriber. Each response is
     * therefore handled in the mode of the request that made it, even if a newer request has
     * changed the fields since.
     */
    private void getData(String channelId, final int page, final boolean isRefresh) {
        //详细请求方法查看model
        mModel.getListNews(channelId, page, t)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<ListNews>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<ListNews> listNewsEntity) {
                        // Only refresh responses replace the token; load-more responses keep the
                        // current one.
                        if (isRefresh) {
                            t = listNewsEntity.getT();
                        }
                        mRootView.hideLoading();
                        ListNews newsList = listNewsEntity.getResult();
                        if (isRefresh) {
                            mAdapter.setNewData(newsList.getNews());
                        } else {
                            // On load-more, an empty page ends paging, while a non-empty page is
                            // appended and paging stays open.
                            if (EmptyUtil.isEmpty(newsList.getNews())) {
                                mAdapter.loadMoreEnd();//没有更多数据了
                            } else {
                                mAdapter.addData(newsList.getNews());
                                mAdapter.loadMoreComplete();//不是最后一页
                            }
                        }
                        // The banner is fetched again after every successful list response,
                        // whether it came from a refresh or a load-more.
                        getBanner();
                        if (!EmptyUtil.isEmpty(newsList.getAd())) {
                            // An ad is inserted at its getExplainnum() index only when the list
                            // already holds more items than that index and the item there is not
                            // of type 666; otherwise it is dropped. Example: with 20 items and
                            // index 5, the ad goes in at 5 and the old item 5 moves to 6. Ads are
                            // inserted in the order returned, and each insert shifts the items
                            // after it.
                            for (AD ad : newsList.getAd()) {
                                News news = ad.toNews();//将广告转为新闻实体类
                                if (mAdapter.getData().size() > ad.getExplainnum()) {
                                    News news1 = mAdapter.getData().get(ad.getExplainnum());
                                    if (news1.getItemType() != 666) {//该位置的条目类型不是666时，在此插入广告
                                        mAdapter.addData(ad.getExplainnum(), news);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed refresh leaves the adapter as it was. A failed load-more rolls
                        // pageNo back only if no newer loadMore has moved it since. Example: page
                        // 3 fails while pageNo is still 3, so pageNo becomes 2 and the next
                        // loadMore asks for page 3 again.
                        if (!isRefresh) {
                            if (page == pageNo) {
                                pageNo = page - 1;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 获取当前频道的轮播
     */
    public void getBanner() {
        mModel.getChannelBanner(channelId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<News>>(mErrorHandler) {
                    @Override
                    public void onNext(List<News> newsList) {

                        mRootView.setBanner(newsList);
                    }
                });
    }

    /**
     * 广告点击
     *
     * @param id
     */
    public void adClick(String id) {
        // The response body is ignored, and a failure goes only to the shared error handler.
        mModel.adClick(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String s) {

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
