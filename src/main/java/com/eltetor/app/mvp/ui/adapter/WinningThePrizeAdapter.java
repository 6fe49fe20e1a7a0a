/*
 * Shows a looping RecyclerView list of prize-winner entries. Each row has a round head image, a
 * phone text, and a line with the audit time and amount, with the amount in red. The adapter
 * reports a huge item count, and each holder folds its position back into the list with a modulo,
 * so the same entries repeat while scrolling.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

public class WinningThePrizeAdapter extends RecyclerView.Adapter<WinningThePrizeAdapter.ListViewHolder> {

    private List<RedPacketManagementWinningThePrize> list;

    public WinningThePrizeAdapter(List<RedPacketManagementWinningThePrize> list) {
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_winning_the_prize, viewGroup, false);
        ListViewHolder holder = new ListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        holder.setData(position);
        // The tag holds the raw adapter position, which can far exceed the list size, not a list
        // index.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE lets the list scroll without end. setData divides by list.size(), so
        // an empty list shows no items.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }


    class ListViewHolder extends RecyclerView.ViewHolder {
        private ImageView head;
        private TextView phone;
        private TextView bottomTv;

        public ListViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.item_winning_the_prize_head_iv);
            phone = view.findViewById(R.id.item_winning_the_prize_phone_tv);
            bottomTv = view.findViewById(R.id.item_winning_the_prize_bottom_tv);
        }

        public void setData(int position) {
            // Maps the endless position onto a list index: with 4 entries, position 10 gives 10 %
            // 4 = 2.
            int newPosition = position % list.size();
            RedPacketManagementWinningThePrize rpmwtp = list.get(newPosition);
            ((App) MyApplication.getContext().getApplicationContext()).getAppComponent().imageLoader().loadCirleHeadImage(MyApplication.getContext(), rpmwtp.getHead(), head);
            phone.setText(rpmwtp.getPhone());
            String audittime = rpmwtp.getAudittime();
            double amount = rpmwtp.getAmount();
            // The amount is joined into the line as a double, and String.valueOf gives the same
            // text. For 5.0 the line ends in "提现5.0元", and the matching substring "5.0" is the
            // part colored red.
            StringUtil.partTextViewColor(bottomTv, audittime + " 提现" + amount + "元", String.valueOf(rpmwtp.getAmount()), MyApplication.getContext().getResources().getColor(R.color.red));
        }
    }

}
