/*
 * Loads a category's mall goods page by page into an adapter supplied by the caller, and fetches
 * banner spots. sendRequest records the category and adapter, on its first call only attaches the
 * adapter to the view, then reloads from page 0; loadMore advances the shared page counter and
 * fetches the next page. getData's reply either replaces or appends the adapter's data, calls
 * setEnableLoadMore when a page holds fewer than 20 items, and on a failed load-more rolls the
 * counter back so the same page can be requested again.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.mvp.contract.MallFragmentContract;
import com.eltetor.app.mvp.ui.adapter.MallAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MallFragmentPresenter extends BasePresenter<MallFragmentContract.Model, MallFragmentContract.View> {
    private RxErrorHandler mErrorHandler;
    /**
     * Category sent with every page request; set by sendRequest.
     */
    String pclass ;
    private MallAdapter mAdapter;
    /**
     * Zero-based index of the last page requested; reset by sendRequest, raised by loadMore,
     * lowered after a failed load-more.
     */
    private int pageNo;
    private boolean isFirst=true;

    @Inject
    public MallFragmentPresenter(MallFragmentContract.Model model, MallFragmentContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    public void sendRequest(String pclass,MallAdapter newMallAdapter) {
        this.pclass=pclass;
        this.mAdapter=newMallAdapter;
       if (isFirst){
           mRootView.showLoading();
           // The view is handed the adapter only on the first call.
           mRootView.setAdapter(newMallAdapter);
           isFirst = false;
       }

       pageNo=0;
       getData(pageNo,true);
    }

    /**
     * The pageNo parameter shadows the field and keeps the page this request asked for, which
     * onError compares against the field.
     */
    private void getData(final int pageNo, final boolean isRefresh) {
        mRootView.showLoading();
        // Page size is fixed at 20, matching the short-page checks below.
        mModel.getMallList(pclass, 20, pageNo)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListEntry<Mall>>(mErrorHandler) {
                    @Override
                    public void onNext(ListEntry<Mall> malls) {
                        mRootView.hideLoading();
                        // A refresh replaces the list only when the page is non-empty, so an empty
                        // reply keeps the old rows, and a null list changes nothing. For example
                        // 12 items replace the list and call setEnableLoadMore, while 20 items
                        // only replace it.
                        if (isRefresh){
                            List<Mall> data = malls.getData();
                            if (data!=null){
                                if (data.size()>0){
                                    mAdapter.setNewData(data);
                                }
                                if (data.size()<20){
                                    mRootView.setEnableLoadMore();
                                }
                            }
                        }else {
                            // A load-more that returns null or no items adds nothing and calls
                            // setEnableLoadMore.
                            if (EmptyUtil.isEmpty(malls.getData())){
                                mRootView.setEnableLoadMore();
                            }else {
                                List<Mall> data = malls.getData();
                                if (data.size()<20){
                                    mRootView.setEnableLoadMore();
                                }
                                mAdapter.addData(malls.getData());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Example: loadMore moves the counter from 2 to 3 and page 3 fails; the
                        // field is still 3, so it drops to 2 and the next loadMore asks for page 3
                        // again. If sendRequest reset it to 0 meanwhile, the values differ and
                        // nothing changes; refresh failures never touch it.
                        if (!isRefresh && MallFragmentPresenter.this.pageNo == pageNo) {
                            MallFragmentPresenter.this.pageNo--;
                        }
                    }
                });
    }

    public void loadMore() {
        // The counter is raised before the request, so getData receives the new page index.
        pageNo++;
        getData(pageNo,false);
    }

    //获取Banner图片
    public void banner(int i) {
        // A null or empty reply leaves the current banner in the view; the argument goes to the
        // model unchanged.
        mModel.banner(i)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MallSpotBanner>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MallSpotBanner> spots) {
                        if (spots!=null&&spots.size()>0){
                            mRootView.setSpot(spots);
                        }
                    }
                });
    }
}
