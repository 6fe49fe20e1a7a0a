/*
 * Shows a full-screen popup for picking one of the 30 days that end at a given time, and reports
 * the choice through a CalendarDateRequestListener. show() inflates the layout and builds the
 * PopupWindow on first use and reuses them afterwards. It then builds the day list and hands it to
 * a CalendarAdapter, with this object as its PopWndRequestListener. The adapter callbacks update
 * the header texts and remember the last date in requestDate, which popWndDismissListener reports.
 * onDestroy clears the context and views, so show must not be called after it.
 */
package com.eltetor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.DateCalendar;
import com.eltetor.app.mvp.ui.adapter.CalendarAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarPopWnd implements CalendarAdapter.PopWndRequestListener {
    private RelativeLayout calendarBottomView;
    private TextView yearText;
    private TextView dayText;
    private RelativeLayout calendarTlopView;
    private TextView monthText;
    private TextView rightText;
    private PopupWindow popWnd;
    private ImageView dismissBut;
    private Typeface type;
    private CalendarAdapter.CalendarDateRequestListener calendarDateRequestListener;
    private Context context;
    private DateCalendar requestDate;
    private ListView listView;
    /**
     * First day-of-month number received by popWndRequestListener; it stays -1 until then and is
     * not changed afterwards.
     */
    private int day=-1;
    private RelativeLayout calendar;
    private String time;
    /**
     * Shared parser and formatter for the time string given to show(); that string must match this
     * pattern, or parsing falls back to millisecond 0.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


   /**
    * The header typeface is loaded from assets only here, so once onDestroy clears it a new
    * instance is needed.
    */
   public  CalendarPopWnd(Context context, CalendarAdapter.CalendarDateRequestListener calendarDateRequestListener){
        this.context=context;
        this.calendarDateRequestListener=calendarDateRequestListener;
        if(type==null){
            type = Typeface.createFromAsset(context.getAssets(), "font/Helvetica Neue Condensed Bold.ttf");
        }
    }
    /**
     * time uses the yyyy-MM-dd HH:mm:ss pattern and anchors the day list; oldTime, in yyyy-MM-dd
     * form, preselects a day, and null preselects the anchor day itself.
     */
    public  void show(View view ,String time,String oldTime){
        this.time=time;
        // Views are looked up only when the window is first built; later calls reuse the same
        // fields and window.
        if(popWnd==null){
            calendar = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.calendar_layout,null);
            dayText=calendar.findViewById(R.id.calendar_day);
            monthText=calendar.findViewById(R.id.calendar_month);
            yearText=calendar.findViewById(R.id.calendar_year);
            rightText=calendar.findViewById(R.id.calendar_right_text);
            dismissBut=calendar.findViewById(R.id.calendar_dismiss_but);
            listView=calendar.findViewById(R.id.calendar_lv);
            calendarTlopView=calendar.findViewById(R.id.calendar_top_view);
            calendarBottomView=calendar.findViewById(R.id.calendar_bottom_view);
            dayText.setTypeface(type);
            monthText.setTypeface(type);
            yearText.setTypeface(type);
            rightText.setTypeface(type);
            popWnd= new PopupWindow(calendar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            calendar= (RelativeLayout) popWnd.getContentView();
        }
        // Replays the zoom-in animation on every show, including when the window is reused.
        setAnim(calendar,calendarTlopView,calendarBottomView);
        // Closing through the dismiss button reports null to the caller, meaning no date was
        // chosen.
        dismissBut.findViewById(R.id.calendar_dismiss_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismis();
                calendarDateRequestListener.dateRequestListener(null);
            }
        });
        popWnd.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(false);
        int statusBarHeight1 = 0;
        if (Build.VERSION.SDK_INT < 24) {
            popWnd.setClippingEnabled(false);
        }

        // Below API 24 the window is not clipped, so offset it by the status bar height
        if (Build.VERSION.SDK_INT < 24) {
            // Reads the system status_bar_height dimension by name; from API 24 on
            // statusBarHeight1 stays 0, so the window is placed at the very top.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId);
        }
        popWnd.showAtLocation(view, Gravity.TOP, 0, statusBarHeight1);

        List<DateCalendar> dateListInfo=getDateListInfo();
        DateCalendar dateCalendar;
        // When oldTime is null the selection is the list's own first object; otherwise it is a
        // separately parsed object whose date text is in yyyy-MM-dd form.
        if(oldTime==null){
            dateCalendar=dateListInfo.get(0);
        }else{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateCalendar=getDateCalendar(oldTime,simpleDateFormat);
        }
        CalendarAdapter calendarAdapter= new CalendarAdapter(dateListInfo,view.getContext(),this,dateCalendar);

            listView.setAdapter(calendarAdapter);
            // Fills the header with the preselected day right away, before any adapter callback.
            popWndRequestListener(dateCalendar);
            // The right-hand label always returns the anchor day, index 0 of the list, whatever is
            // currently selected.
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismis();
                    calendarDateRequestListener.dateRequestListener(dateListInfo.get(0));
                }
            });
        int selectorPosition = calendarAdapter.getSelectorPosition();
        // Posted to the list's queue so the selection is applied after the adapter has been set;
        // the adapter's position is halved before use.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(selectorPosition/2);
            }
        });

    }
    /**
     * Only closes the window; each caller reports its result to the listener itself.
     */
    private  void dismis(){
        if(popWnd!=null) popWnd.dismiss();

    }
    /**
     * Dismisses the window and drops the context, listener, views and typeface, so this instance
     * cannot be shown again.
     */
    public void onDestroy(){
        if(popWnd!=null) popWnd.dismiss();
        context=null;
        popWnd=null;
        calendarDateRequestListener=null;
        dayText=null;
        monthText=null;
        yearText=null;
        rightText=null;
        dismissBut=null;
        type=null;
        time=null;
    }

    /**
     * Walks back from time one day at a time: each parsed day's millis minus 86,400,000 is
     * formatted and parsed again for the next entry. An anchor at day D 10:00:00 yields D, D-1, …
     * D-29, all at 10:00:00, newest first.
     */
    private List<DateCalendar> getDateListInfo() {
        List<DateCalendar> list=new ArrayList<>();
        String startTime=time;

        // 30 consecutive days, going back one day at a time
        for (int x=0;x<30;x++){
            DateCalendar dateCalendar = getDateCalendar(startTime, simpleDateFormat);
            long longDate = dateCalendar.getLongDate()- (long) (3600 * 1000 * 24);
            startTime = simpleDateFormat.format(new Date(longDate));
            list.add(dateCalendar);
        }
        return list;
    }

    /**
     * Parses startTime with the given format and splits it into the fields the adapter and header
     * use; if parsing fails, time stays 0 and the epoch date is produced.
     */
    private DateCalendar getDateCalendar(String startTime, SimpleDateFormat simpleDateFormat) {
        String[] weekChinese = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        String[] monthEnglish ={"Jan","Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        long time = 0;
        try {
            time = simpleDateFormat.parse(startTime).getTime();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Date d1 = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(d1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the index into
        // weekChinese, Sunday first.
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month is 1 to 12 for display and month-1 indexes
        // monthEnglish; January gives 1 and Jan.
        int month= c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Formatting with the same pattern normalises the text; with yyyy-MM-dd only the day part
        // is kept.
        String date = simpleDateFormat.format(d1);
        DateCalendar myDate=new DateCalendar();
        myDate.setYear(String.valueOf(year));
        myDate.setMonth(String.valueOf(month));
        myDate.setDay(String.valueOf(day));
        myDate.setWeek(weekChinese[w]);
        myDate.setMonthEnglish(monthEnglish[month-1]);
        myDate.setLongDate(time);
        myDate.setDate(date);
        return myDate;

    }

    @Override
    public void popWndRequestListener(DateCalendar date) {
        this.requestDate = date;
        if(date!=null){
            // getDay holds the day of month without padding, so it parses as a plain int, e.g. 7.
            int day=Integer.valueOf(date.getDay());
            if(this.day==-1) this.day=day;
            dayText.setText(date.getDay());
            monthText.setText(date.getMonthEnglish());
            yearText.setText(date.getYear());
            // The right-hand label is always set to the same fixed text.
            String rightContent="";rightContent="今天";
            rightText.setText(rightContent);
        }

    }

    @Override
    public void popWndDismissListener() {
        dismis();
        calendarDateRequestListener.dateRequestListener(requestDate);
    }

    /**
     * Zooms the whole popup from 10% to full size over 500 ms with the top and bottom sections
     * hidden, then fades both sections in over another 500 ms.
     */
    public  void setAnim(RelativeLayout calendar,RelativeLayout calendarTlopView,RelativeLayout calendarBottomView){
        calendarTlopView.setVisibility(View.INVISIBLE);
        calendarBottomView.setVisibility(View.INVISIBLE);
        ObjectAnimator x = ObjectAnimator.ofFloat(calendar, "scaleX", 0.1f,1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(calendar, "scaleY",0.1f,1f);
        AnimatorSet set=new AnimatorSet();
        set.play(x).with(y);
        set.setDuration(500).start();
        // The listener is attached right after start, while the set is still running, so its end
        // callback still fires.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ObjectAnimator x = ObjectAnimator.ofFloat(calendarTlopView, "alpha", 0f,1f);
                ObjectAnimator y = ObjectAnimator.ofFloat(calendarBottomView, "alpha", 0f,1f);
                AnimatorSet set=new AnimatorSet();
                set.play(x).with(y);
                set.setDuration(500).start();
                calendarTlopView.setVisibility(View.VISIBLE);
                calendarBottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
