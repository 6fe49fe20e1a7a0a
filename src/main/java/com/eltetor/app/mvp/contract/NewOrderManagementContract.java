/*
 * Defines an order list with paging, cancellation and payment, where each Model step returns an
 * Observable and the View has one callback per outcome. An openpay call's Openpay result goes to
 * settlement together with order id, price and payType, and inspectPayIsSuccess looks up the order
 * number and reports a boolean back to the view.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.mvp.ui.adapter.NewOrderManagementAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface NewOrderManagementContract {
    interface Model extends IModel {
        /**
         * page is an int while limit is passed as a String.
         */
        Observable<OrderManagement> getOrderList(int page, String limit);

        Observable<String> cancelOrder(String orderID);

        Observable<Openpay> wxOpenpay(String orderID, String payType);

        Observable<String> zfbOpenpay(String orderId, String payType);

        Observable<String> inspectPayIsSuccess(String orderNumber);
    }

    interface View extends IView {
        void setAdapter(NewOrderManagementAdapter adapter);

        void loadOompletion();

        void loadMoreEnd();

        void swipeRefreshViewHideLoading();

        void cancelOrderOK();

        void settlement(Openpay data,String orderId,String price,String payType);

        void inspectPayIsSuccess(boolean isSuccess);
    }
}
