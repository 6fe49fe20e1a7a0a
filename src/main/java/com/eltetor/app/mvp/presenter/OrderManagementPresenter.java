/*
 * Loads a user's order list page by page into an OrderManagementAdapter and cancels orders,
 * passing results and loading state to the view. sendRequest must be called first: it stores the
 * user id, creates the adapter once and fetches page 0 as a refresh. loadMore then raises pageNo
 * and appends the next page for that same id. A page with fewer than 10 entries is treated as the
 * last one, and a failed load-more steps the counter back so the same page is requested again.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.entity.OrderManagement.mList;
import com.eltetor.app.mvp.contract.OrderManagementContract;
import com.eltetor.app.mvp.ui.adapter.OrderManagementAdapter;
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
public class OrderManagementPresenter extends BasePresenter<OrderManagementContract.Model, OrderManagementContract.View> {
    private RxErrorHandler mErrorHandler;
    private OrderManagementAdapter mAdapter;
    /**
     * Zero-based index of the last order page requested; set to 0 by sendRequest and raised by
     * loadMore.
     */
    private int pageNo;
    /**
     * True until the first sendRequest call.
     */
    private boolean isFirst;
    /**
     * Last user id given to sendRequest, reused by loadMore.
     */
    private String userId;

    @Inject
    public OrderManagementPresenter(OrderManagementContract.Model model, OrderManagementContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }


    public void sendRequest(String userId) {
        this.userId = userId;
        mRootView.showLoading();
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }
        // The adapter is built only once, so later refreshes replace its rows instead of attaching
        // a new adapter.
        if (mAdapter == null) {
            mAdapter = new OrderManagementAdapter();
            mRootView.setAdapter(mAdapter);
        }

        pageNo = 0;
        getData(pageNo, userId, true);

    }

    /**
     * pagenum is the page fetched, and isRefresh chooses between replacing and appending rows; the
     * loading indicator is hidden on both success and failure.
     */
    public void getData(final int pagenum, String userId, final boolean isRefresh) {

        mModel.getOrderList(pagenum, userId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderManagement>(mErrorHandler) {
                    @Override
                    public void onNext(OrderManagement malls) {
                        mRootView.hideLoading();

                        // On refresh, a null list leaves the adapter unchanged; a non-empty list
                        // replaces its rows, and fewer than 10 rows end paging, so 7 orders mean
                        // no load-more is offered.
                        if (isRefresh) {
                            List<mList> data = malls.getList();
                            if (data != null) {
                                if (data.size() > 0) {
                                    mAdapter.setData(data);

                                }
                                if (data.size() < 10) {
                                    //如果没有更多数据则隐藏加载更多
                                    mRootView.loadMoreEnd();

                                }
                                mRootView.swipeRefreshViewHideLoading();
                            }
                        } else {

                            List<mList> data = malls.getList();
                            // On load-more, an empty page ends paging; otherwise the rows are
                            // appended, and a short page such as 4 rows also ends paging.
                            if (EmptyUtil.isEmpty(data)) {
                                mRootView.loadMoreEnd();
                            } else {
                                if (data.size() < 10) {
                                    mAdapter.addData(data);
                                    //如果没有更多数据则隐藏加载更多
                                    mRootView.loadMoreEnd();

                                } else {
                                    mAdapter.addData(data);
                                }
                            }
                            mRootView.swipeRefreshViewHideLoading();

                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a failed load-more whose page is still the current one steps pageNo
                        // back. Example: a failure on page 2 returns it to 1, so the next loadMore
                        // asks for page 2 again.
                        if (!isRefresh && pageNo == pagenum) {
                            pageNo--;
                        }
                        mRootView.hideLoading();
                        mRootView.swipeRefreshViewHideLoading();
                    }
                });
    }

    /**
     * Needs sendRequest to have run first, because it reuses the stored user id and the adapter.
     */
    public void loadMore() {
        pageNo++;
        getData(pageNo, userId, false);

    }

    /**
     * The reply "0" means the cancel succeeded, and the view is told; any other non-null reply, or
     * an error, shows the failure toast, and a null reply shows nothing.
     */
    public void cancelOrder(String orderno) {
        mModel.cancelOrder(orderno)
                .compose(RxUtils.<String>rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        Log.d("", "");
                        if (entity != null) {
                            if (entity.equals("0")) {
                                mRootView.cancelOrderOK();
                            } else {
                                ToastUtil.showShort("取消订单失败");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.showShort("取消订单失败");
                    }
                });

    }
}
