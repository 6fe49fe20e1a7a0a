/*
 * Defines an order list without payment: the Model pages OrderManagement data by page and token
 * and cancels an order by id, while the View gets the adapter, an end-of-paging signal, a
 * refresh-hide call and a cancel-success callback.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.OrderManagement.OrderManagement;
import com.eltetor.app.mvp.ui.adapter.OrderManagementAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface OrderManagementContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(OrderManagementAdapter adapter);

        void loadMoreEnd();

        void swipeRefreshViewHideLoading();

        void cancelOrderOK();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<OrderManagement> getOrderList(int page, String token);

        Observable<String> cancelOrder(String orderID);
    }
}
