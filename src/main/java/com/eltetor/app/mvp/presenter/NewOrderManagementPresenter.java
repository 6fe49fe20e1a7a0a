/*
 * Drives the order list screen: it loads the user's orders page by page through the model, puts
 * each page into one adapter it shares with the view, and tells the view when refreshing and
 * paging are finished. It also cancels orders, starts a payment through wxOpenpay or zfbOpenpay,
 * and checks whether an order has been paid. Each call goes through
 * RxUtils.rxSchedulerHelper(mRootView) and an ErrorHandleSubscriber, which passes failures to
 * mErrorHandler before the override hides loading and shows a message. sendRequest must run before
 * loadMore, because it creates the adapter and stores the userId and pageNo that loadMore reuses.
 */
package com.eltetor.app.mvp.presenter;

import android.util.Log;

import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.entity.OrderManagement.mList;
import com.eltetor.app.mvp.contract.NewOrderManagementContract;
import com.eltetor.app.mvp.ui.adapter.NewOrderManagementAdapter;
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
public class NewOrderManagementPresenter extends BasePresenter<NewOrderManagementContract.Model, NewOrderManagementContract.View> {
    /**
     * Given to every ErrorHandleSubscriber below, so each failure is reported through it before
     * the screen-specific cleanup in onError runs.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Created lazily by sendRequest and handed to the view once; onNext in getData writes into it,
     * so it must exist before any result arrives.
     */
    private NewOrderManagementAdapter mAdapter;

    /**
     * Starts true in the constructor; sendRequest flips it to false after the first call.
     */
    private boolean isFirst;

    /**
     * Dropping the adapter makes the next sendRequest build a new one and call setAdapter again,
     * instead of clearing the old adapter.
     */
    public void setFirst(boolean first) {
        isFirst = first;
        mAdapter = null;
    }

    @Inject
    public NewOrderManagementPresenter(NewOrderManagementContract.Model model, NewOrderManagementContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * Order pages start at 0 here: sendRequest resets the page to 0 and loadMore raises it by one
     * before each request.
     */
    private int pageNo;
    /**
     * Kept so that loadMore can ask for the next page for the same user without being passed the
     * id again.
     */
    private String userId;
    int i = 0;

    /**
     * Starts a full refresh: the adapter is prepared or emptied, then page 0 is requested with
     * isRefresh true.
     */
    public void sendRequest(String userId) {
        this.userId = userId;
        mRootView.showLoading();
        if (isFirst) {
            mRootView.showLoading();
            isFirst = !isFirst;
        }
        if (mAdapter == null) {
            mAdapter = new NewOrderManagementAdapter();
            mRootView.setAdapter(mAdapter);
        } else {
            // When the adapter is reused, its old rows are cleared first, so a refresh that
            // returns no orders leaves the list empty rather than stale.
            mAdapter.clearData();
        }
        pageNo = 0;
        getData(pageNo, userId, true);
    }

    /**
     * Fetches one page and routes it by isRefresh. A refresh replaces the list and may close
     * paging at once; a load-more call either closes paging or leaves it open for the next
     * loadMore. The anonymous subscriber captures the isRefresh parameter, so each response
     * follows the mode of the request that started it.
     */
    public void getData(int pagenum, String userId, boolean isRefresh) {
        mModel.getOrderList(pagenum, userId)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderManagement>(mErrorHandler) {
                    @Override
                    public void onNext(OrderManagement malls) {
                        List<mList> date = malls.getList();
                        if (isRefresh) {
                            if (date != null) {
                                // An empty page skips setList, so the list cleared by sendRequest
                                // stays empty.
                                if (date.size() > 0) {
                                    mAdapter.setList(date);
                                }
                                mRootView.loadOompletion();
                                // A page shorter than 10 rows is taken as the last page. For
                                // example, 7 orders stop further loading, while exactly 10 keep
                                // paging open.
                                if (date.size() < 10) {
                                    mRootView.loadMoreEnd();
                                }
                                mRootView.hideLoading();
                            } else {
                                // A null list is treated like an empty last page: loading stops
                                // and paging is closed.
                                mRootView.hideLoading();
                                mRootView.loadOompletion();
                                mRootView.loadMoreEnd();
                            }
                        } else {
                            // On a load-more call, a null or empty page ends paging without
                            // touching the adapter.
                            if (EmptyUtil.isEmpty(date)) {
                                mRootView.loadOompletion();
                                mRootView.loadMoreEnd();
                            } else {
                                // Every non-empty page goes to setList. Only a full page of 10
                                // rows leaves loadMore available.
                                if (date.size() < 10) {
                                    mAdapter.setList(date);
                                    mRootView.loadOompletion();
                                    mRootView.loadMoreEnd();
                                } else {
                                    mAdapter.setList(date);
                                    mRootView.loadOompletion();
                                }
                            }
                        }
                        // Runs on every success path, so loading is hidden even when a branch
                        // above did not hide it.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the failure; paging is then closed, so a failed
                        // page stops further loading until the next sendRequest.
                        super.onError(t);
                        mRootView.loadOompletion();
                        mRootView.loadMoreEnd();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * pageNo moves forward before the request and stays there whatever the result; onError closes
     * paging, which prevents repeated loadMore calls after a failure.
     */
    public void loadMore() {
        pageNo++;
        getData(pageNo, userId, false);
    }

    /**
     * The server answers with a string. "0" makes the view handle a successful cancel and shows a
     * success toast. Any other non-null string shows a failure toast, and null shows nothing.
     * Loading is hidden in every case.
     */
    public void cancelOrder(String orderno) {
        mRootView.showLoading();
        mModel.cancelOrder(orderno)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        if (entity != null) {
                            if (entity.equals("0")) {
                                mRootView.cancelOrderOK();
                                ToastUtil.showShort("取消订单成功");
                            }else{
                                ToastUtil.showShort("取消订单失败");
                            }
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.showShort("取消订单失败");
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * An Openpay result is passed as the first argument of settlement, with null as the second,
     * together with the payment method and order number. A null result shows a failure toast
     * instead.
     */
    public void wxOpenpay(String orderno, String paymentMethod) {
        mRootView.showLoading();
        mModel.wxOpenpay(orderno, paymentMethod)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Openpay>(mErrorHandler) {
                    @Override
                    public void onNext(Openpay entity) {
                        if (entity != null) {
                            mRootView.settlement(entity, null, paymentMethod, orderno);
                            Log.d("", "");
                        }else{
                            ToastUtil.showShort("支付失败");
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showShort("支付失败");
                    }
                });
    }
    /**
     * The string result goes in the second argument of settlement, with null as the first. A null
     * result only hides loading and shows no toast, unlike wxOpenpay.
     */
    public void zfbOpenpay(String orderno, String paymentMethod) {
        mRootView.showLoading();
        mModel.zfbOpenpay(orderno, paymentMethod)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        if (entity != null) {
                            mRootView.settlement(null, entity, paymentMethod, orderno);
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showShort("支付失败");
                    }
                });
    }
    /**
     * Does not show loading itself but hides it when done, which closes any loading left open by
     * the caller. A reply of "0" reports true to the view; any other string reports false.
     */
    public void inspectPayIsSuccess(String orderno) {
        mModel.inspectPayIsSuccess(orderno)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String entity) {
                        mRootView.inspectPayIsSuccess(entity.equals("0"));
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        ToastUtil.showShort("支付失败");
                    }
                });
    }
}
