/*
 * A ListView adapter that shows day and month rows, each 120dp tall. A selected row gets a white
 * background with black text and line, and any other row gets a light grey background with grey
 * text and line. setData swaps in a new list and addData appends to the current one, and both tell
 * the view to redraw. getCount is the exact list size, or 0 for a null list.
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
import com.eltetor.app.entity.RightMenuRightBean;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.List;

public class RightMenuRightAdapter extends BaseAdapter {

    /**
     * Kept by reference; addData appends to this same object, so the caller's list grows with it.
     */
    private List<RightMenuRightBean> list;

    public RightMenuRightAdapter(List<RightMenuRightBean> list) {
        this.list = list;
    }

    public List<RightMenuRightBean> getData() {
        return list;
    }

    public void setData(List<RightMenuRightBean> list) {
        // The old list is emptied before its reference is dropped, so any list handed in earlier
        // is also emptied for other code that still holds it.
        if (this.list != null) {
            this.list.clear();
            this.list = null;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<RightMenuRightBean> list) {
        // Precondition: the current list must be non-null, because addAll is called on it
        // directly.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_right_menu_right_layout, null);
            // View.inflate was given no parent, so the layout's size attributes are dropped; a
            // 120dp height is set once here, when the row is first inflated.
            AbsListView.LayoutParams layoutParams =
                    new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            (int) DeviceUtils.dpToPixel(parent.getContext(), 120));
            convertView.setLayoutParams(layoutParams);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Selection decides all four colours. Both branches set every colour, so a recycled row
        // never keeps the colours of the item it showed before.
        RightMenuRightBean rmrb = list.get(position);
        if (rmrb.isSelection()) {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.bottomTv.setTextColor(Color.parseColor("#000000"));
            holder.dayTv.setTextColor(Color.parseColor("#000000"));
            holder.rightLine.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#e5e5e5"));
            holder.bottomTv.setTextColor(Color.parseColor("#c0c0c0"));
            holder.dayTv.setTextColor(Color.parseColor("#c0c0c0"));
            holder.rightLine.setBackgroundColor(Color.parseColor("#c0c0c0"));
        }

        // The month goes into bottomTv and the day into dayTv.
        holder.bottomTv.setText(rmrb.getMonth());
        holder.dayTv.setText(rmrb.getDay());
        return convertView;
    }

    // dp 转 px，按屏幕 xdpi（px/inch）计算。
    private int dp2px(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 10dp on a screen with xdpi 320 gives 10 * (320 / 160) = 20px.
        int px = Math.round(dp * (metrics.xdpi / 160));
        return px;
    }

    class ViewHolder {
        private TextView dayTv;
        private TextView bottomTv;
        private View rightLine;

        public ViewHolder(View view) {
            dayTv = (TextView) view.findViewById(R.id.item_right_menu_right_day_tv);
            bottomTv = (TextView) view.findViewById(R.id.item_right_menu_right_bottom_tv);
            rightLine = view.findViewById(R.id.item_right_menu_right_line);
            // Two font assets are loaded for each new row: the first for the day text and the
            // second for the month text.
            Typeface type = Typeface.createFromAsset(view.getContext().getAssets(), "font/HelveticaNeueLTPro-BdCnO.otf");
            Typeface type1 = Typeface.createFromAsset(view.getContext().getAssets(), "font/HelveticaNeueLTPro-BdCn.otf");
            dayTv.setTypeface(type);
            bottomTv.setTypeface(type1);
        }
    }
}
