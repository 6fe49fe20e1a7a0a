/*
 * A list-item layout that, once bound to a News entry, makes its whole area clickable and opens a
 * screen picked by the news type. bind installs a fresh click listener on each call, so a reused
 * view always acts on the last bound item. Repeated taps are filtered through ClickViewUtil before
 * any screen opens.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.ui.activity.AudioFrequencyActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.app.mvp.ui.activity.SpecialVideoActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.utils.ClickViewUtil;

public class BaseRecommendNewsView extends LinearLayout implements ItemViewInterface {

    public BaseRecommendNewsView(Context context) {
        super(context);
    }

    public BaseRecommendNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecommendNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call replaces the previous OnClickListener. The anonymous listener captures news and
     * mContext and reads them only when a tap arrives, not at bind time.
     */
    @Override
    public void bind(final News news, Listener listener, final Context mContext, Boolean isEnd) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickViewUtil.avoidRepeatClick(v)) {
                    // Type 1 and any value outside 1 to 5 open NewsDetailActivity. Type 2 opens
                    // VideoDetailActivity, 3 opens AudioFrequencyActivity, 4 opens
                    // SpecialNewsActivity and 5 opens SpecialVideoActivity.
                    switch (news.getType()) {
                        case 1:
                            NewsDetailActivity.open(mContext, news.getContentId());
                            break;
                        case 2:
                            VideoDetailActivity.open(mContext, news.getContentId());
                            break;
                        case 3:
                            // The audio screen takes a bean filled from the news fields instead of
                            // a bare id, with an empty type name.
                            AudioDialogBean adb = new AudioDialogBean();
                            adb.setId(news.getContent_id());
                            adb.setAimg(news.getImg());
                            adb.setAsize(news.getAsize());
                            adb.setAtime(news.getTime());
                            adb.setAudio(news.getAudio());
                            // The creation flag is the current time in whole seconds; for example,
                            // 1,700,000,123,456 ms becomes 1,700,000,123.
                            adb.setCreateFlag(System.currentTimeMillis() / 1000);
                            adb.setSource(news.getSource());
                            adb.setTitle(news.getTitle());
                            adb.setTypename("");
                            // Types 3, 4 and 5 cast mContext to Activity, so those items need an
                            // Activity context or the cast throws ClassCastException.
                            AudioFrequencyActivity.open((Activity) mContext, adb);
                            break;
                        case 4:
                            SpecialNewsActivity.open((Activity) mContext, news.getContentId());
                            break;
                        case 5:
                            SpecialVideoActivity.open((Activity) mContext, news.getContentId());
                            break;
                        default:
                            NewsDetailActivity.open(mContext, news.getContentId());
                            break;
                    }
                }
            }
        });
    }
}
