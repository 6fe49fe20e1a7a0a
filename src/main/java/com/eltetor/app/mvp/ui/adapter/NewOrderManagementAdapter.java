/*
 * Shows orders in an ExpandableListView. Each group is one order (mList), and its children are the
 * order's product lines plus one extra footer child that holds two action buttons. Data arrives
 * through setList, which keeps the first list it gets and appends later pages to it, and clearData
 * empties it; both notify the list. getGroupView maps the numeric order status to a label and a
 * color. getChildView either fills a product row or, for the footer, picks button labels by status
 * and calls setClick to attach or remove click handlers. Button taps go to the
 * LoadMoreClickListener with the order's status and data, so the host decides what each action
 * does.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.OrderManagement.mList;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

public class NewOrderManagementAdapter extends BaseExpandableListAdapter {
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    /**
     * This field holds the first list passed to setList itself, so later appends and clearData
     * change that caller's list object too.
     */
    private List<mList> data;
    LoadMoreClickListener loadMoreClickListener;

    /**
     * 当向携带的数据集合中添加新的数据的时候调用
     *
     * @param date
     */
    public void setList(List<mList> date) {
        if (data == null) {
            // The first call adopts the given list rather than copying it.
            data = date;
        } else {
            // Later calls append, so page two's orders land after page one's.
            data.addAll(date);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据集合
     */
    public void clearData() {
        // The list is told right away so it never lays out with the old group counts.
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前数据的数据集合
     *
     * @return 当前的数据内容
     */
    public List<mList> getData() {
        return data;
    }

    @Override
    public int getGroupCount() {
        // A null list, which is the state before the first setList, counts as no groups.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (data != null) {
            mList mList = data.get(groupPosition);
            if (mList != null) {
                // There is one child per product plus one for the footer row. An order with 2
                // products has 3 children: positions 0 and 1 are products and 2 is the footer. A
                // null order entry gets no children.
                count = mList.getList().size() + 1;
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group and child objects are just the group position boxed as an Integer; rows are
        // rendered straight from data.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupPosition;
    }


    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child of a group shares the group's position as its id, and hasStableIds returns
        // false, so the list is told not to rely on these ids.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolderGroup vhg;
        // A new row is inflated and tagged only when there is none to recycle; a recycled row
        // carries its ViewHolderGroup in its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_group_order_layout, null);
            vhg = new ViewHolderGroup(convertView);
            convertView.setTag(vhg);
        } else {
            vhg = (ViewHolderGroup) convertView.getTag();
        }
        mList mList = data.get(groupPosition);
        int statusColor = 0;
        String statusText = "";

        // Status codes map to labels: 0 awaiting payment, 1 paid, 2 awaiting delivery, 3
        // completed, 4 return or exchange in progress, 5 refund in progress, and -1 cancelled. Any
        // other code shows an order-error label. Only 0 and -1 get their own colors; every other
        // code uses the red button color.
        switch (mList.getStatus()) {
            case 0:
                statusText = "待付款";
                statusColor = parent.getResources().getColor(R.color.Confirmation_Tv_color);
                break;
            case 1:
                statusText = "已支付";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
            case 2:
                statusText = "待收货";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
            case 3:
                statusText = "已完成";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
            case 4:
                statusText = "退换中";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
            case -1:
                statusText = "已取消";
                statusColor = parent.getResources().getColor(R.color.Unpaid_Tv_color);
                break;
            case 5:
                statusText = "退款中";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
            default:
                statusText = "订单异常";
                statusColor = parent.getResources().getColor(R.color.red_btn_bg_color);
                break;
        }
        vhg.order_number.setText("订单编码：" + mList.getOrderno());
        vhg.statusTv.setText(statusText);
        vhg.statusTv.setTextColor(statusColor);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ViewHolderSon1 vhs1;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_child_order_layout, null);
            vhs1 = new ViewHolderSon1(convertView);
            convertView.setTag(vhs1);
        } else {
            vhs1 = (ViewHolderSon1) convertView.getTag();
        }

        List<com.eltetor.app.entity.OrderManagement.son.List> list = data.get(groupPosition).getList();
        // A child position equal to the product count is the footer added by getChildrenCount, and
        // every smaller position is a product row. One recycled view serves both roles, so each
        // branch sets the visibility of both halves.
        if (childPosition != list.size()) {
            vhs1.topLayout.setVisibility(View.VISIBLE);
            vhs1.bottomLayout.setVisibility(View.GONE);

            com.eltetor.app.entity.OrderManagement.son.List list1 = list.get(childPosition);
            String mainpic = list1.getProduct().getMainpic();
            // The product image is loaded only when its main picture address is non-empty.
            if (!EmptyUtil.isEmpty(mainpic)) {
                ((App) parent.getContext().getApplicationContext()).getAppComponent().imageLoader().loadImage(convertView.getContext(), mainpic, vhs1.iv, true);
            }

            vhs1.title.setText(list1.getProduct().getTitle());
            vhs1.num.setText("×" + list1.getNum());
            vhs1.weight.setText(list1.getProduct().getWeight());
            // The price comes from the order, not from the product line, so every product row of
            // one order shows the same amount.
            vhs1.price.setText(data.get(groupPosition).getOrderprice() + "元");


        } else {
            vhs1.topLayout.setVisibility(View.GONE);
            vhs1.bottomLayout.setVisibility(View.VISIBLE);

            final int status;
            int tradetype;
            double orderprice;
            String cancelStr = "";
            String paymentStr = "";
            /*
            状态(0表待付款、-1表取消、1表已支付、2表待收货、3表已完成、5表退款中，4表退换中 )
            * */
            final mList mList = data.get(groupPosition);
            orderprice = mList.getOrderprice();
            status = mList.getStatus();
            tradetype = mList.getTradetype();
            // The left button becomes cancel order for statuses 0 and 1, or track order for 2, -1
            // and 5. The right button becomes pay now for 0, or buy again for 1, 2, 3, -1 and 5.
            // Status 3 keeps only buy again, and 4 or any unknown code shows neither button.
            switch (status) {
                case 0:
                    cancelStr = "取消订单";
                    paymentStr = "去支付";
                    setClick(vhs1.cancel, true, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                case 1:
                    cancelStr = "取消订单";
                    paymentStr = "再次购买";
                    setClick(vhs1.cancel, true, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                case 2:
                    cancelStr = "跟踪订单";
                    paymentStr = "再次购买";
                    setClick(vhs1.cancel, true, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                case 3:
                    cancelStr = "";
                    paymentStr = "再次购买";
                    setClick(vhs1.cancel, false, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                case 4:
                    cancelStr = "";
                    paymentStr = "";
                    setClick(vhs1.cancel, false, vhs1.payment, false, status, mList, orderprice, tradetype);
                    break;
                case -1:
                    cancelStr = "跟踪订单";
                    paymentStr = "再次购买";
                    setClick(vhs1.cancel, true, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                case 5:
                    cancelStr = "跟踪订单";
                    paymentStr = "再次购买";
                    setClick(vhs1.cancel, true, vhs1.payment, true, status, mList, orderprice, tradetype);
                    break;
                default:
                    cancelStr = "";
                    paymentStr = "";
                    setClick(vhs1.cancel, false, vhs1.payment, false, status, mList, orderprice, tradetype);
                    break;
            }
            // Final visibility is decided here, after setClick has run, by whether a label was
            // chosen, so an empty label always hides its button.
            if (!TextUtils.isEmpty(cancelStr)) {
                vhs1.cancel.setText(cancelStr);
                vhs1.cancel.setVisibility(View.VISIBLE);
            } else {
                vhs1.cancel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(paymentStr)) {
                vhs1.payment.setText(paymentStr);
                vhs1.payment.setVisibility(View.VISIBLE);
            } else {
                vhs1.payment.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; the only interaction is through the footer buttons' own click
        // handlers.
        return false;
    }

    /**
     * A handler is attached to each button whose flag is true and cleared otherwise, so a recycled
     * footer never keeps the handler of an order it showed before. Each handler captures this
     * order's status, data, price and trade type. It reads loadMoreClickListener at tap time, so a
     * listener set after binding still receives taps. The visibility set in the false branches is
     * overridden afterwards by getChildView, which hides any button whose label is empty.
     */
    public void setClick(TextView cancel, boolean cancelb, final TextView payment, boolean paymentb, final int status, final mList mList, final double orderprice, final int tradetype) {
        if (cancelb) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is registered are ignored.
                    if (loadMoreClickListener != null) {
                        loadMoreClickListener.cancelClickListener(status, mList);
                    }
                }
            });
        } else {
            cancel.setOnClickListener(null);
            cancel.setVisibility(View.VISIBLE);
        }
        if (paymentb) {
            payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreClickListener != null) {
                        loadMoreClickListener.paymentClickListener(status, mList, orderprice, tradetype);
                    }

                }
            });
        } else {
            payment.setOnClickListener(null);
            payment.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadMoreClickListener(LoadMoreClickListener loadMoreClickListener) {
        this.loadMoreClickListener = loadMoreClickListener;
    }

    /**
     * These are the callbacks for an order's footer buttons. The same two methods serve every
     * status, so the status argument tells the receiver whether a tap meant cancel or track, and
     * pay or buy again.
     */
    public interface LoadMoreClickListener {
        void cancelClickListener(int status, mList mList);

        void paymentClickListener(int status, mList mList, double orderprice, int tradetype);
    }

    class ViewHolderGroup {
        public TextView order_number;
        public TextView statusTv;

        public ViewHolderGroup(View view) {
            // The order number and status text views are looked up once, so getGroupView can reuse
            // them on recycled rows.
            order_number = (TextView) view.findViewById(R.id.item_group_order_order_number);
            statusTv = (TextView) view.findViewById(R.id.item_group_order_status);
        }
    }

    class ViewHolderSon1 {
        public ImageView iv;
        public TextView title;
        public TextView num;
        public TextView weight;
        public TextView price;
        public TextView cancel;
        public TextView payment;
        public LinearLayout topLayout;
        public RelativeLayout bottomLayout;

        public ViewHolderSon1(View view) {
            // One holder covers both halves of a child row: the product fields in topLayout and
            // the two buttons in bottomLayout.
            iv = (ImageView) view.findViewById(R.id.item_child_order_iv);
            title = (TextView) view.findViewById(R.id.item_child_order_title);
            num = (TextView) view.findViewById(R.id.item_child_order_num);
            weight = (TextView) view.findViewById(R.id.item_child_order_weight);
            price = (TextView) view.findViewById(R.id.item_child_order_price);
            cancel = (TextView) view.findViewById(R.id.item_child1_cancel);
            payment = (TextView) view.findViewById(R.id.item_child1_payment);
            topLayout = (LinearLayout) view.findViewById(R.id.item_child_order_top_layout);
            bottomLayout = (RelativeLayout) view.findViewById(R.id.item_child_order_bottom_layout);
        }
    }

    /**
     * 订单 最后的取消按钮和去支付按钮的 holder
     */
    class ViewHolderSon2 {
        public TextView cancel;
        public TextView payment;
        public ViewHolderSon2(View view) {
            cancel = (TextView) view.findViewById(R.id.item_child1_cancel);
            payment = (TextView) view.findViewById(R.id.item_child1_payment);
        }
    }
}
