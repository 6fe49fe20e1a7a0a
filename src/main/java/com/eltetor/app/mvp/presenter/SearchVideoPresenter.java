/*
 * Drives a paged video search. sendRequest stores the channel and search text, resets to page 0
 * and loads it, and loadMore fetches the next page with the stored values. Both go through
 * getData, which replaces or appends adapter data, updates the empty-result view and rolls the
 * page back when a load-more fails. sendRequest must run first, since it creates the adapter and
 * stores the values loadMore reuses.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.mvp.contract.SearchVideoContract;
import com.eltetor.app.mvp.ui.adapter.SearchVideoAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SearchVideoPresenter extends BasePresenter<SearchVideoContract.Model, SearchVideoContract.View> {
    private RxErrorHandler mErrorHandler;

    private int pageNo = 0;
    private String channelId;
    private String searchContent;
    private SearchVideoAdapter mAdapter;
    /**
     * True until the first sendRequest, so the loading indicator is shown only for the first
     * search and not for later ones.
     */
    private boolean isFirst;
    private boolean isRefresh;

    @Inject
    public SearchVideoPresenter(SearchVideoContract.Model model, SearchVideoContract.View rootView,
                                RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void sendRequest(String channelId, String searchContent) {
        this.channelId = channelId;
        this.searchContent = searchContent;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        if (mAdapter == null) {
            mAdapter = new SearchVideoAdapter();
            mRootView.setAdapter(mAdapter);
            mAdapter.setSearchContent(searchContent);
        }
        pageNo = 0;
        isRefresh = true;
        getData(channelId, pageNo, isRefresh, searchContent);
    }

    /**
     * hasFrush chooses between replacing the list (refresh) and appending to it (load-more); the
     * callbacks read it and the pageNo argument as they were when this call was made.
     */
    private void getData(String channelId, int pageNo, boolean hasFrush, String searchContent) {
        mModel.getListNews(channelId, pageNo, searchContent)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchVideo>(mErrorHandler) {
                    @Override
                    public void onNext(SearchVideo newsList) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            List<SearchVideo.News> news = newsList.getNews();
                            // Clears the no-content state first; an empty refresh below sets it
                            // again with the search text.
                            mRootView.notContent(null, true);
                            if (hasFrush) {
                                mAdapter.setNewData(news);
                                // A refresh that returns 1 to 9 items, say 7, marks loading
                                // finished. 10 or more, or 0, keeps load-more open, and 0 then
                                // shows the no-content view with the search text.
                                if (news.size() < 10 && news.size() > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                                if (news.size() == 0) {
                                    mRootView.notContent(searchContent, false);
                                }
                            } else {
                                // An empty page on load-more ends paging and leaves the existing
                                // items as they are.
                                if (EmptyUtil.isEmpty(news)) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.addData(news);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                            mRootView.isHaveData(true, mAdapter.getData().size() > 0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!hasFrush) {
                            // Steps back only if no later request has moved pageNo. A failed load
                            // of page 1 returns the field to 0, but if sendRequest has already
                            // reset it to 0, the value is left alone.
                            if (SearchVideoPresenter.this.pageNo == pageNo) {
                                SearchVideoPresenter.this.pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Any failure, on refresh or on load-more, reports data as present and
                            // shows the no-content state with the search text.
                            mRootView.isHaveData(true, true);
                            mRootView.notContent(searchContent, false);
                        }
                    }
                });
    }

    public void loadMore() {
        // pageNo moves forward before the request is made and is moved back if the request
        // fails.
        pageNo++;
        isRefresh = false;
        getData(channelId, pageNo, false, searchContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


}
