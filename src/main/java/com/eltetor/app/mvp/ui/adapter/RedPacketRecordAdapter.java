/*
 * Fills a red-packet record row with its amount, title, creation time and a withdrawal status
 * label derived from the numeric state.
 */
package com.eltetor.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.RedPacketRecord;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPacketRecord, BaseViewHolder> {

    public RedPacketRecordAdapter() {
        super(R.layout.item_red_packet_record);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedPacketRecord item) {

        // A non-numeric rtype throws NumberFormatException, which is printed and ignored so the
        // row still binds.
        try {
            int type = Integer.valueOf(item.getRtype());
            switch (type){
                case 0:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        baseViewHolder.setText(R.id.red_packet_record_right_tv,String.valueOf(item.getAmount()));

        baseViewHolder.setText(R.id.red_packet_record_left_top_tv,item.getTitle());

        baseViewHolder.setText(R.id.red_packet_record_left_bottom_tv,item.getCreatetime());

        int netState = item.getState();
        String str = "";
        // State 0 maps to pending withdrawal, 1 to withdrawn and 2 to expired; any other value
        // leaves the status text empty.
        switch (netState){
            case 0:
                str = "待提现";
                break;
            case 1:
                str = "已提现";
                break;
            case 2:
                str = "已过期";
                break;
        }
        baseViewHolder.setText(R.id.red_packet_record_right_status_tv,str);

    }
}
