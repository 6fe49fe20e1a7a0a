/*
 * Drives the shopping cart list screen: sendRequest restarts paging at page 0 and loads it as a
 * refresh, loadMore advances pageNo and appends the next page, and editshopcar and delshopcar send
 * quantity changes and deletions to the model. Every request goes through the model, is composed
 * with RxUtils.rxSchedulerHelper and reports failures to the injected RxErrorHandler. The adapter,
 * the user id and the page counter are shared between these calls, so sendRequest must run before
 * loadMore, which reuses the stored uid.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.shoppingCartList.JsonRootBean;
import com.eltetor.app.mvp.contract.MallShoppingCartContract;
import com.eltetor.app.mvp.ui.adapter.MallShoppingCartAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MallShoppingCartPresenter extends BasePresenter<MallShoppingCartContract.Model, MallShoppingCartContract.View> {
    private RxErrorHandler mErrorHandler;
    /**
     * Makes only the first sendRequest call show the loading indicator; it is cleared there and
     * never set again.
     */
    private boolean isFirst;
    private MallShoppingCartAdapter mAdapter;
    /**
     * User id from the last sendRequest; loadMore reuses it.
     */
    private String uid;
    /**
     * Index of the last page requested: 0 after sendRequest, incremented by loadMore and stepped
     * back when that page fails.
     */
    private int pageNo;

    /**
     * Lets the view supply its own adapter; if none is set when sendRequest runs, one is created
     * and handed to the view.
     */
    public void setmAdapter(MallShoppingCartAdapter mAdapter) {
        this.mAdapter = mAdapter;

    }

    @Inject
    public MallShoppingCartPresenter(MallShoppingCartContract.Model model, MallShoppingCartContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * Restarts paging for uid: pageNo is reset to 0 and that page is requested as a refresh.
     */
    public void sendRequest(String uid, int pagenum) {
        this.uid = uid;
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        // The adapter is created once and kept, so later refreshes reuse the same list.
        if (mAdapter == null) {
            mAdapter = new MallShoppingCartAdapter();
            mRootView.setAdapter(mAdapter);
        }
        pageNo = 0;
        getShoppingCharList(uid, pageNo, true);
    }

    /**
     * Requests one page of cart items, and isRefresh chooses between replacing the list and
     * appending to it. mAdapter must be non-null by the time the response arrives.
     */
    public void getShoppingCharList(String uid, int pagenum, boolean isRefresh) {
        mRootView.showLoading();
        mModel.getShoppingCharList(uid, pagenum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<JsonRootBean>(mErrorHandler) {

                    @Override
                    public void onNext(JsonRootBean entity) {
                        Log.d("", "");
                        mRootView.hideLoading();
                        // Refresh: a non-empty page replaces the adapter's data, while an empty
                        // one leaves the old rows in place. Fewer than 10 items, including 0, ends
                        // load-more, and a null list changes nothing.
                        if (isRefresh) {
                            List<com.eltetor.app.entity.shoppingCartList.List> data = entity.getList();
                            if (data != null) {
                                if (data.size() > 0)
                                    mAdapter.setNewData(data);
                                if (data.size() < 10)
                                    mAdapter.loadMoreEnd();
                            }
                        } else {
                            List<com.eltetor.app.entity.shoppingCartList.List> data = entity.getList();
                            // Load-more: a null or empty page ends paging. Otherwise the page is
                            // appended, and paging ends when it holds fewer than 20 items (for
                            // example 12) or stays open at 20 or more.
                            if (EmptyUtil.isEmpty(data)) {
                                mAdapter.loadMoreEnd();
                            } else {
                                if (data.size() < 20) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                                mAdapter.addData(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Only load-more failures touch the adapter; a failed refresh just hides
                        // the loading indicator.
                        if (!isRefresh && mAdapter != null) {
                            // Rolls pageNo back only if no later loadMore has moved it: a failed
                            // page 2 with pageNo still 2 returns it to 1, but if pageNo is already
                            // 3 it stays.
                            if (pageNo == pagenum) {
                                pageNo--;
                            }
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Advances the page before requesting it. A failed page is stepped back in
     * getShoppingCharList's error path, so asking again requests it once more.
     */
    public void loadMore() {
        pageNo++;
        getShoppingCharList(uid, pageNo, false);
    }

    /**
     * Sets an item's quantity on the server. Only a result of "0" copies goodsnum into item,
     * redraws the list and asks the view to recompute the price. The loading indicator is hidden
     * on every result and on error.
     */
    public void editshopcar(String uid, String goodsid, int goodsnum, com.eltetor.app.entity.shoppingCartList.List item) {
        mRootView.showLoading();
        mModel.editshopcar(uid, goodsid, goodsnum)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        if (entity.equals("0")) {
                            item.setGoodsnum(goodsnum);
                            if(mAdapter!=null)
                                mAdapter.notifyDataSetChanged();
                            mRootView.updatePrice(0);
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Deletes the goods listed in goodsArr for uid. A "0" result passes checked to the view's
     * updatePrice, and hideLoading is called here only for other results or an error.
     */
    public void delshopcar(String uid, String goodsArr, boolean checked) {
        mRootView.showLoading();
        mModel.delshopcar(uid, goodsArr)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String entity) {
                        if (entity.equals("0")) {
                            mRootView.updatePrice(checked);
                        } else {
                            mRootView.hideLoading();
                        }
                        Log.d("", "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });


    }
}
