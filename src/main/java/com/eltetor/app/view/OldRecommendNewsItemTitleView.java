/*
 * Shows a date, a time and a logo at the head of a recommended-news item, with its child views
 * bound by ButterKnife once inflation finishes; bind fills the texts from a publish-time string
 * and makes the logo open the main menu.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.Template;
import com.eltetor.app.mvp.ui.activity.MainActivity;

public class OldRecommendNewsItemTitleView extends RelativeLayout {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    public OldRecommendNewsItemTitleView(@NonNull Context context) {
        super(context);
    }

    public OldRecommendNewsItemTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OldRecommendNewsItemTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(Template template,String publishTime) {
        // publishTime needs at least one space: times[0] becomes the date with every '-' replaced
        // by '/', and times[1] becomes the time.
        String[] times=publishTime.split(" ");
        tvDate.setText(times[0].replace("-","/"));
        tvTime.setText(times[1]);
        // Tapping the logo calls MainActivity's static openMenu, so no reference to the activity
        // is kept here.
        ivLogo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.openMenu();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields; bind reads them, so it has to come after inflation.
        ButterKnife.bind(this);
    }
}
