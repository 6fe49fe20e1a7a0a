/*
 * Loads the current user's saved news page by page, turns each raw CollectNews entry into a
 * NewNews row, and feeds the rows to an adapter that is shared with the view. sendRequest starts
 * again from page 1, and loadMore asks for the following page. The pageNo and isRefresh fields
 * carry the paging state between these calls. A failed load-more request moves the page back, so
 * the same page can be requested again.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.CollectNews;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.NewsCollectContract;
import com.eltetor.app.mvp.ui.adapter.NewsCollectAdapter;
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

@FragmentScope
public class NewsCollectPresenter extends BasePresenter<NewsCollectContract.Model, NewsCollectContract.View> {
    private RxErrorHandler mErrorHandler;
    /**
     * Created on the first sendRequest and kept for the life of the presenter; unlike
     * NewOrderManagementPresenter, it is never reset.
     */
    public NewsCollectAdapter mAdapter;

    /**
     * The last page requested; collection pages start at 1.
     */
    private int pageNo = 0;
    /**
     * Tracks the mode of the latest request, but getData's parameter of the same name hides it, so
     * each response follows the value passed with its own request.
     */
    private boolean isRefresh;


    public boolean isFirst;

    @Inject
    public NewsCollectPresenter(NewsCollectContract.Model model, NewsCollectContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler when the presenter is destroyed.
        this.mErrorHandler = null;
    }

    /**
     * Shows loading only on the first call and then refreshes from page 1; later refreshes rely on
     * the view's own refresh state.
     */
    public void sendRequest() {
        if (isFirst) {
            mRootView.showLoading();
            isFirst = !isFirst;
        }
        if (mAdapter == null) {
            mAdapter = new NewsCollectAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 1;
        isRefresh=true;
        getData(pageNo, isRefresh);
    }

    /**
     * The user id is read from UserData on every call, so a change of user takes effect on the
     * next page request.
     */
    private void getData(int page, boolean isRefresh) {
        String userId =UserData.getInstance().getUserId();
        mModel.getNewsCollectList(userId,page)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<CollectNews>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<CollectNews> event) {
                        mRootView.hideLoading();
                        // The rows shown can be fewer than the entries returned, because mapToBean
                        // skips entries that have no map.
                        List<NewNews> readRecord=mapToBean(event.getDataList());
                        if (isRefresh) {
                            mAdapter.setNewData(readRecord);
                            // A refresh replaces all rows; for example, 4 mapped rows also mark
                            // the end of the list.
                            if (readRecord.size() < 10)//如果不够一页,显示没有更多数据布局
                                mAdapter.loadMoreEnd();
                        } else {
                            if(EmptyUtil.isEmpty(readRecord)){
                                mAdapter.loadMoreEnd();
                            }else{
                                // New rows are appended. A full page of 10 rows calls
                                // loadMoreComplete so that loading can continue; fewer rows end
                                // it.
                                mAdapter.addData(readRecord);
                                if (readRecord.size() < 10) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }
                        // Runs after both success and failure, so the view always leaves its
                        // loading and initial state.
                        mRootView.setLoadState();
                        mRootView.setInitInfo(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only load-more failures roll back. For example, a failed request for
                        // page 3 sets pageNo back to 2, so the next loadMore asks for page 3
                        // again. The check is skipped if another request has moved pageNo in the
                        // meantime.
                        if (!isRefresh) {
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

    public void loadMore() {
        pageNo++;
        isRefresh = false;
        getData(pageNo, isRefresh);
    }

    /**
     * Copies eight string fields from each entry's map into a new NewNews. Entries with a null map
     * are dropped, and keys that are missing from the map leave the matching fields null.
     */
    private List<NewNews> mapToBean(List<CollectNews> dataList) {
        List<NewNews> readRecord=new ArrayList<>();
        for (CollectNews collect:dataList){
            Map<String,String>map=collect.getObject();
            if (map!=null){
                NewNews newNews=new NewNews();
                newNews.setChannelId(map.get("channelId"));
                newNews.setCreatetime(map.get("createtime"));
                newNews.setImg(map.get("img"));
                newNews.setImg1(map.get("img1"));
                newNews.setImg2(map.get("img2"));
                newNews.setKeyname(map.get("keyname"));
                newNews.setTitle(map.get("title"));
                newNews.setId(map.get("id"));
                readRecord.add(newNews);
            }
        }
        return readRecord;
    }
}
