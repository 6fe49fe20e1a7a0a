/*
 * Draws a pull-to-refresh header for the SmartRefreshLayout library: a spinning icon above a small
 * grey caption, centred in a vertical LinearLayout at least 60dp tall. The library drives it
 * through the RefreshHeader callbacks, and only two of them act. onStartAnimator starts an endless
 * rotation of the icon and onFinish stops it, and both share the animation field. The host calls
 * setTime separately to fill the caption with the last refresh time. setTime picks a short or full
 * format using isToday and isYesterday, which turn each timestamp into a calendar day with a
 * per-thread date formatter.
 */
package com.eltetor.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.eltetor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *================================================
 * 描    述：经典刷新头
 *================================================
 */
public class MyClassicsHeader extends LinearLayout implements RefreshHeader {

    private ImageView logdIv;
    private TextView loadTv;
    /**
     * Holds one yyyy-MM-dd formatter per thread, created lazily by getDateFormat, because
     * SimpleDateFormat instances are not safe to share across threads.
     */
    private ThreadLocal<SimpleDateFormat> dateLocal = new ThreadLocal<>();
    /**
     * Set by onStartAnimator and cleared by onFinish, so it is null whenever this class is not
     * running a rotation.
     */
    private ObjectAnimator animation;

    public MyClassicsHeader(Context context) {
        super(context);
        initView(context);

    }

    public MyClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        logdIv = new ImageView(context);
        logdIv.setBackgroundResource(R.mipmap.new_llist_load);
        // The icon is 26dp square and is added first, so it sits above the caption in the vertical
        // orientation set just above.
        addView(logdIv, DensityUtil.dp2px(26), DensityUtil.dp2px(26));
        loadTv = new TextView(context);
        loadTv.setTextColor(Color.parseColor("#b2b2b2"));
        loadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(loadTv, ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the content as it is pulled, instead of
        // staying fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // A linear interpolator with infinite repeats turns the 0 to 360 degree sweep into a
        // steady spin of one turn every 500 ms, which lasts until onFinish cancels it.
        animation = ObjectAnimator.ofFloat(logdIv, "rotation", 0.0F, 360F);
        animation.setRepeatCount(ValueAnimator.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The null check lets onFinish run without an earlier onStartAnimator, or twice in a row.
        // Setting the repeat count to 0 before cancel stops further cycles, and clearing the field
        // lets the next refresh build a new animator.
        if (animation != null) {
            animation.setRepeatCount(0);
            animation.cancel();
            animation = null;
        }
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


    public void setTime(long loadOldTime) {
        // The argument is read as seconds since the epoch and turned into milliseconds, so 1,500
        // becomes 1,500,000. A value already in milliseconds would be multiplied a thousandfold.
        long lastTime = loadOldTime * 1000;
        String loadTxet;
        SimpleDateFormat sLoggingFormat;
        Date date;
        // Today shows only hours and minutes, and yesterday shows the same with 昨天 in front. Later
        // days, older days and failed parses all fall through to the full year/month/day form.
        if (isToday(lastTime)) {
            sLoggingFormat = new SimpleDateFormat("HH:mm");
            date = new Date(lastTime);
            loadTxet = sLoggingFormat.format(date);
        } else if (isYesterday(lastTime)) {
            sLoggingFormat = new SimpleDateFormat("HH:mm");
            date = new Date(lastTime);
            loadTxet = "昨天" + sLoggingFormat.format(date);
        } else {
            sLoggingFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            date = new Date(lastTime);
            loadTxet = sLoggingFormat.format(date);
        }
        loadTv.setText("最新更新时间: " + loadTxet);
    }

    private boolean isToday(long day) {
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sLoggingFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting the timestamp to a date string and parsing it back gives midnight of that
            // calendar day, so only the date part reaches the comparison below.
            Date date = getDateFormat().parse(sLoggingFormat.format(day));
            cal.setTime(date);
            // Today needs the same year and the same day-of-year; a timestamp in another year
            // never counts as today here.
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == 0) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isYesterday(long day) {
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sLoggingFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = getDateFormat().parse(sLoggingFormat.format(day));
            cal.setTime(date);
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                // A difference of -1 in day-of-year within the same year means the timestamp falls
                // on the day before now, for example day 120 against today's day 121.
                int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
                if (diffDay == -1) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private SimpleDateFormat getDateFormat() {
        // Created on first use in each thread and reused by later calls on that thread.
        if (null == dateLocal.get()) {
            dateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateLocal.get();
    }

}
