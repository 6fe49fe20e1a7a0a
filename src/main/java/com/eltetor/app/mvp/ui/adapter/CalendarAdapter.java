/*
 * Shows a list of dates as a two-column ListView and tracks one selected date. The constructor
 * finds the initially selected entry by matching day and month. setInfo fills each cell, colours
 * the selected one and installs a click handler. That handler moves the highlight and calls the
 * PopWndRequestListener with the date and then with a dismiss request. The selection state lives
 * in isSelector, selectorPosition and the tv1/tv2 pair that setSelector coloured last.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.DateCalendar;

import java.util.List;

public class CalendarAdapter extends BaseAdapter {

    private List<DateCalendar> list;
    private PopWndRequestListener popWndRequestListener;
    /**
     * The initially selected date. A click replaces it only when no selection existed before.
     */
    public DateCalendar dateCalendar1;
    /**
     * Until this is set, cells are not recoloured and keep the text colour they already have.
     */
    private boolean isSelector;//是否被选中
    private int selectorPosition;
    private int selectorColor;
    private int textColor;
    /**
     * The date and day views most recently passed to setSelector. A click resets their colour
     * before it highlights the new cell.
     */
    private TextView tv1;
    private TextView tv2;
    private Typeface type;


    public int getSelectorPosition() {
        return selectorPosition;
    }

    //dateCalendar 选中的
    public CalendarAdapter(List<DateCalendar> dateListInfo,
                           Context context,
                           PopWndRequestListener popWndRequestListener,
                           DateCalendar dateCalendar) {
        list = dateListInfo;
        this.dateCalendar1 = dateCalendar;
        this.popWndRequestListener = popWndRequestListener;

        selectorColor = context.getResources().getColor(R.color.calendar_text_selector_color);

        textColor = context.getResources().getColor(R.color.calendar_text_color);

        setSelectorPosition();
    }

    /**
     * Scans the whole list and compares day and month as integers, ignoring the year; when several
     * entries match, the last one wins. With no match, isSelector stays false and selectorPosition
     * stays 0. Integer.valueOf parses both fields, so they must hold numeric text.
     */
    private void setSelectorPosition() {
        //赛选选中的条目
        for (int x = 0; x < list.size(); x++) {
            DateCalendar dc = list.get(x);
            int day1 = Integer.valueOf(dc.getDay());
            int day2 = Integer.valueOf(dateCalendar1.getDay());
            if (day1 == day2) {

                int month1 = Integer.valueOf(dc.getMonth());
                int month2 = Integer.valueOf(dateCalendar1.getMonth());

                if (month1 == month2) {
                    selectorPosition = x;
                    isSelector = true;
                }
            }
        }
    }


    /**
     * For example, 14 days give 7 rows. With an odd count the last day has a row to itself.
     */
    @Override
    public int getCount() {
        // 每行显示两天
        return (list.size() + 1) / 2;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The typeface is loaded from assets on the first getView and kept in the field for all
        // later rows.
        if (type == null) {
            type = Typeface.createFromAsset(parent.getContext().getAssets(), "font/Helvetica Neue Condensed Bold.ttf");
        }

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, null);

            holder.leftDate = (TextView) convertView.findViewById(R.id.calendar_item_left_date);
            holder.leftDay = (TextView) convertView.findViewById(R.id.calendar_item_left_day);
            holder.rightDate = (TextView) convertView.findViewById(R.id.calendar_item_right_date);
            holder.rightDay = (TextView) convertView.findViewById(R.id.calendar_item_right_day);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.calendar_item_left_layout);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.calendar_item_right_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Row p shows entries 2p and 2p+1. With 5 dates, row 2 maps to indices 4 and 5, so only
        // the left cell is filled. Because getCount rounds up, position1 always lies inside the
        // list.
        int position1 = position * 2;
        int position2 = position * 2 + 1;
        int size = list.size();
        if (position1 < size) {
            setInfo(list.get(position1), holder.leftDate, holder.leftDay, holder.leftLayout, position1);
        }
        // INVISIBLE, unlike GONE, keeps the space of an empty right cell in the row.
        holder.rightLayout.setVisibility(position2 < size ? View.VISIBLE : View.INVISIBLE);
        if ((position2) < size) {
            setInfo(list.get(position2), holder.rightDate, holder.rightDay, holder.rightLayout, position2);
        }

        return convertView;
    }


    class ViewHolder {
        TextView leftDate;
        TextView leftDay;
        TextView rightDate;
        TextView rightDay;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
    }

    private void setInfo(final DateCalendar dateCalendar, final TextView dateText, final TextView dayText,
                         LinearLayout layout, final int position) {
        String year = dateCalendar.getYear();
        String month = dateCalendar.getMonthEnglish();
        String week = dateCalendar.getWeek();
        String day = dateCalendar.getDay();
        dateText.setText(year + " " + month + " " + week);
        dayText.setText(day);


        dateText.setTypeface(type);
        dayText.setTypeface(type);
        // Each bound cell passes through setSelector once a selection exists, and that call also
        // updates tv1 and tv2.
        if (isSelector) {
            if (position == selectorPosition) {
                setSelector(true, dateText, dayText);
            } else {
                setSelector(false, dateText, dayText);
            }
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an existing selection, the previously coloured pair is reset, the clicked
                // cell is highlighted and its position is stored. The first selection instead
                // records the date in dateCalendar1 and sets isSelector. Either way the listener
                // gets the date, then the dismiss request.
                if (isSelector) {
                    setSelector(false, tv1, tv2);
                    setSelector(true, dateText, dayText);
                    selectorPosition = position;
                    popWndRequestListener.popWndRequestListener(dateCalendar);
                    popWndRequestListener.popWndDismissListener();
                } else {
                    dateCalendar1 = dateCalendar;
                    isSelector = true;
                    selectorPosition = position;
                    setSelector(true, dateText, dayText);
                    popWndRequestListener.popWndRequestListener(dateCalendar);
                    popWndRequestListener.popWndDismissListener();
                }
            }
        });

    }


    private void setSelector(boolean b, TextView tv1, TextView tv2) {
        int color;
        if (b) {
            color = selectorColor;
        } else {
            color = textColor;
        }
        // A null view is ignored and not recorded, so tv1 or tv2 keeps its previous value.
        if (tv1 != null) {
            tv1.setTextColor(color);
            this.tv1 = tv1;
        }
        if (tv2 != null) {
            tv2.setTextColor(color);
            this.tv2 = tv2;
        }

    }


    /**
     * popWndRequestListener receives the chosen date, and popWndDismissListener is called after
     * it.
     */
    public interface PopWndRequestListener {
        public void popWndRequestListener(DateCalendar dateCalendar);

        public void popWndDismissListener();
    }

    public interface CalendarDateRequestListener {
        public void dateRequestListener(DateCalendar dateCalendar);
    }
}
