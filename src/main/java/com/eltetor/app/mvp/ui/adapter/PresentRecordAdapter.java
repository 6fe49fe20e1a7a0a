/*
 * Binds withdrawal records to the red packet record row layout, reusing its fields: a fixed title,
 * the creation time, the amount and a state label.
 */
package com.eltetor.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.PresentRecord;

/**
 * Withdrawal record row: amount, time and state, in the red packet record row.
 */
public class PresentRecordAdapter extends BaseQuickAdapter<PresentRecord.List, BaseViewHolder> {

    public PresentRecordAdapter() {
        super(R.layout.item_red_packet_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresentRecord.List item) {
        // The left title is constant, since every record in this list is shown as a withdrawal.
        helper.setText(R.id.red_packet_record_left_top_tv, "提现");
        helper.setText(R.id.red_packet_record_left_bottom_tv, item.getCreatetime());
        // Amount is printed with String.valueOf, unformatted.
        helper.setText(R.id.red_packet_record_right_tv, String.valueOf(item.getAmount()));
        String state;
        // 0 is under review, 1 is paid out, 2 is refused.
        switch (item.getState()) {
            case 0:
                state = "审核中";
                break;
            case 1:
                state = "已到账";
                break;
            case 2:
                state = "未通过";
                break;
            default:
                // An unknown state leaves the status text empty instead of keeping a recycled
                // row's label.
                state = "";
                break;
        }
        helper.setText(R.id.red_packet_record_right_status_tv, state);
    }
}
