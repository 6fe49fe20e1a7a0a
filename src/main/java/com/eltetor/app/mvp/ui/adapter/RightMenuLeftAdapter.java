/*
 * A ListView adapter that shows a column of time entries, each with a time, an am/pm suffix, a
 * content line and a spot marker. Selected entries are drawn blue and the rest grey. getCount
 * reports one row more than the list holds, and getView draws that last extra row as a blank,
 * unselected placeholder with the spot hidden. setData refills the list in place and tells the
 * view to redraw. Each new row view is made 100dp tall by its ViewHolder.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.RightMenuLeftBean;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class RightMenuLeftAdapter extends BaseAdapter {

    /**
     * Holds the very list object given to the constructor, so setData clears and refills the
     * caller's own list rather than a copy.
     */
    List<RightMenuLeftBean> rmlbList;

    public RightMenuLeftAdapter(List<RightMenuLeftBean> rmlbList) {
        this.rmlbList = rmlbList;
    }

    public List<RightMenuLeftBean> getData() {
        return rmlbList;
    }

    public void setData(List<RightMenuLeftBean> data) {
        if (rmlbList != null) {
            rmlbList.clear();
        } else {
            // Reached only when the adapter was built with a null list; the new list lets the
            // adapter show data after that.
            rmlbList = new ArrayList<>();
        }
        rmlbList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one to the size for a trailing blank row; e.g. three entries give a count of four,
        // and getView draws position 3 as the placeholder.
        return rmlbList == null ? 0 : rmlbList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_right_menu_left_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RightMenuLeftBean rmlb;
        // Position equal to the size is the extra row from getCount. A fresh bean with selection
        // false is built so that the unselected colours below apply to it.
        if (position == rmlbList.size()) {
            rmlb = new RightMenuLeftBean();
            rmlb.setSelection(false);
            holder.topTv.setText("");
            holder.topTv1.setText("");
            holder.bottomTv.setText("");
            holder.topSpot.setVisibility(View.GONE);
        } else {
            rmlb = rmlbList.get(position);
            holder.topTv.setText(rmlb.getTime());
            // The leading space keeps the suffix apart from the time shown in the neighbouring
            // view.
            holder.topTv1.setText(" " + rmlb.getAmOrPm());
            holder.bottomTv.setText(rmlb.getContent());
            holder.topSpot.setVisibility(View.VISIBLE);
        }

        // The placeholder row always takes the else branch, because its bean was built with
        // selection false.
        if (rmlb.isSelection()) {
            holder.topTv.setTextColor(Color.parseColor("#0a71fa"));
            holder.topTv1.setTextColor(Color.parseColor("#0a71fa"));
            holder.bottomTv.setTextColor(Color.parseColor("#0a71fa"));
            holder.topSpot.setBackgroundResource(R.mipmap.item_right_menu_left_top_spot);
        } else {
            holder.topTv.setTextColor(Color.parseColor("#aaaaaa"));
            holder.topTv1.setTextColor(Color.parseColor("#aaaaaa"));
            holder.bottomTv.setTextColor(Color.parseColor("#333333"));
            holder.topSpot.setBackgroundResource(R.mipmap.right_menu_shijian_yuan_nor);
        }
        return convertView;
    }

    // dp 转 px，按屏幕 xdpi（px/inch）计算。
    private int dp2px(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // xdpi is a float, so the division is not truncated; e.g. 10dp on a screen with xdpi 320
        // gives 10 * 2.0 = 20px.
        int px = Math.round(dp * (metrics.xdpi / 160));
        return px;
    }

    /**
     * Caches the row's child views so that a recycled convertView finds them through getTag
     * instead of searching again.
     */
    class ViewHolder {
        private TextView topTv;
        private TextView topTv1;
        private TextView bottomTv;
        private View topLine;
        private View topSpot;

        public ViewHolder(View view) {
            topTv = (TextView) view.findViewById(R.id.item_right_menu_left_top_tv);
            topTv1 = (TextView) view.findViewById(R.id.item_right_menu_left_top_tv1);
            bottomTv = (TextView) view.findViewById(R.id.item_right_menu_left_bottom_tv);
            topLine = view.findViewById(R.id.item_right_menu_left_top_line);
            topSpot = view.findViewById(R.id.item_right_menu_left_top_spot);

            // The font is loaded from assets once for each newly inflated row, not for each bind.
            Typeface type = Typeface.createFromAsset(view.getContext().getAssets(), "font/HelveticaNeueLTPro-BdCn.otf");
            topTv.setTypeface(type);
            topTv1.setTypeface(type);
            bottomTv.setTypeface(type);

            // View.inflate was given no parent, so the layout's own size attributes are not
            // applied; full width and a 100dp height are set here instead.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dpToPixel(view.getContext(), 100));
            view.setLayoutParams(layoutParams);
        }
    }
}
