/*
 * Presenter for a news search list. It fetches pages of search results for the current query text
 * and feeds them to one NewsAdapter, which is created on the first search. sendRequest starts a
 * new search at page 0, and loadMore fetches the next page for the same stored text. Each response
 * either replaces or appends the adapter data. It then tells the view whether anything was found,
 * and a failed load-more rolls the page counter back.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.News;
import com.eltetor.app.entity.SearchNews;
import com.eltetor.app.mvp.contract.SearchNewsContract;
import com.eltetor.app.mvp.imp.SearchInfoRequestListener;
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
public class SearchNewsPresenter extends BasePresenter<SearchNewsContract.Model, SearchNewsContract.View> {
    /**
     * Zero-based page of the last request; reset by sendRequest and stepped back when a load-more
     * fails.
     */
    private int pageNo = 0;
    private RxErrorHandler mErrorHandler;
    private NewsAdapter mAdapter;
    private boolean isRefresh;
    private SearchInfoRequestListener searchInfoRequestListener;
    private String content;
    /**
     * True until the first sendRequest, so the loading indicator is shown only for the first
     * search.
     */
    private boolean isFirst;

    @Inject
    public SearchNewsPresenter(SearchNewsContract.Model model, SearchNewsContract.View rootView
            , RxErrorHandler handler
    ) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    /**
     * Stores the query text so loadMore can reuse it. The adapter is created and given the search
     * text only once, so later searches reuse that adapter.
     */
    public void sendRequest(String content, SearchInfoRequestListener searchInfoRequestListener) {
        this.content = content;
        this.searchInfoRequestListener = searchInfoRequestListener;
        if (isFirst) {
            mRootView.showLoading();
            isFirst=false;
        }
        if (mAdapter == null) {
            mAdapter = new NewsAdapter();
            mRootView.setAdapter(mAdapter);
            mAdapter.setSearchContent(content);
        }
            pageNo = 0;
            isRefresh = true;
            getData(pageNo, isRefresh, content);

    }

    /**
     *  获取数据
     */
    private void getData(int page, boolean isRefresh, String content) {
        // The callback uses the page, isRefresh and content values passed for this request, not
        // the fields. A later call therefore does not change how an earlier response is handled.
        mModel.getSearchNewsList(page,content)
                .compose(RxUtils.<SearchNews>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<SearchNews>(mErrorHandler) {

                    @Override
                    public void onNext(SearchNews readRecord) {
                        mRootView.hideLoading();
                        List<News> news = readRecord.getNews();
                        // Clears the view's no-content state first, so a successful response
                        // starts from a clean state.
                        mRootView.notContent(null,true);
                        if(isRefresh){
                            mAdapter.setNewData(news);
                            //如果小于规定的数量
                            if(news.size()<10&& news.size()>0){
                                mAdapter.loadMoreEnd();
                            }else {
                                mAdapter.loadMoreComplete();
                            }
                            if(news.size()==0){
                                mRootView.notContent(content,false);
                            }
                        }else{
                           //没有更多数据
                            if(EmptyUtil.isEmpty(news)){
                                mAdapter.loadMoreEnd();
                            }else {
                                mAdapter.addData(news);
                                mAdapter.loadMoreComplete();
                            }
                        }
                        // Tells the view whether the adapter now holds any item, counting earlier
                        // pages too.
                        mRootView.isHaveData(true, mAdapter.getData().size() > 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (!isRefresh) {
                            // Rolls back only if pageNo still equals the failed page. The view is
                            // then told there is data and shown the no-content state for this
                            // text, whether the failed request was a refresh or a load-more.
                            if (pageNo == page) {
                                pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                        mRootView.hideLoading();
                        mRootView.isHaveData(true, true);
                        mRootView.notContent(content,false);
                    }
                });
    }


    /**
     * 上拉加载
     */
    public void loadMore() {
        // Moves to the next page before the request and reuses the text stored by the last
        // sendRequest. An error then steps the page back.
        ++pageNo;
        isRefresh = false;
        getData(pageNo, isRefresh, content);
    }


}
