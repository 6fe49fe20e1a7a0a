/*
 * Binds order entries to item_group_order_layout rows. Each row shows the order number with a
 * fixed prefix and a label chosen from the numeric status.
 */
package com.eltetor.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.OrderManagement.mList;

import java.util.List;

/**
 * One row per order: its number and state.
 */
public class OrderManagementAdapter extends BaseQuickAdapter<mList, BaseViewHolder> {

    public OrderManagementAdapter() {
        super(R.layout.item_group_order_layout);
    }

    /**
     * Shows these orders instead of the current ones.
     */
    public void setData(List<mList> data) {
        // Goes through setNewData, so the adapter's own list is replaced, not appended to.
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, mList item) {
        // The order number is concatenated to the prefix, so a null order number shows as the text
        // null.
        helper.setText(R.id.item_group_order_order_number, "订单编码：" + item.getOrderno());
        String status;
        // Statuses 0 to 5 and -1 each have a label; anything else, for example 6 or -2, shows the
        // fallback label.
        switch (item.getStatus()) {
            case 0:
                status = "待付款";
                break;
            case 1:
                status = "已支付";
                break;
            case 2:
                status = "待收货";
                break;
            case 3:
                status = "已完成";
                break;
            case 4:
                status = "退换中";
                break;
            case 5:
                status = "退款中";
                break;
            case -1:
                status = "已取消";
                break;
            default:
                status = "订单异常";
                break;
        }
        helper.setText(R.id.item_group_order_status, status);
    }
}
