/*
 * Binds list and detail views. Text setters clear stale values in recycled rows, and news-item
 * icons and time labels are chosen from the News flags. Follow and binding labels pair a text with
 * the selected state, and two short scale animations are included. Drawable lookups use the
 * application context, so they work without an activity.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;

/**
 * Small view helpers shared by the list items and detail screens.
 */
public class ViewUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the text of a recycled view; null becomes an empty text so no earlier row's value stays.
     */
    public static void setReuseTextView(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * The channel's icon is the drawable "ic_channel_" + channel id; a channel without its own
     * icon gets ic_channel_default.
     */
    public static int getNewsChannelDrawable(News news) {
        Context context = MyApplication.getContext();
        // Lowercased because resource names are lowercase; a channel id "ABC" looks up
        // ic_channel_abc.
        String channelId = news.getChannelId().toLowerCase();
        // getIdentifier returns 0 when no drawable has that name, which selects the default.
        int id = context.getResources().getIdentifier("ic_channel_" + channelId, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.ic_channel_default;
    }

    /**
     * Type label of a list item: video and audio items show their icon, other items hide it.
     */
    public static void setNewsTypeIcon(ImageView imageView, News news) {
        // Video is checked before audio, so an item flagged as both shows the video icon.
        if (news.isVideo()) {
            imageView.setImageResource(R.drawable.ic_news_type_video);
            imageView.setVisibility(View.VISIBLE);
        } else if (news.isAudio()) {
            imageView.setImageResource(R.drawable.ic_news_type_audio);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the row closes the gap the icon would leave.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * The play length of a video or audio item; other items get no time.
     */
    public static void setNewsTimeStr(TextView textView, News news) {
        // Clearing the text in the else branch keeps a recycled row from showing a previous item's
        // length.
        if ((news.isVideo() || news.isAudio()) && !EmptyUtil.isEmpty(news.getTime())) {
            textView.setText(news.getTime());
        } else {
            textView.setText("");
        }
    }

    /**
     * Follow button of a user: "已关注" when followed, "+ 关注" otherwise; the selected state
     * carries the followed look.
     */
    public static void setAttention(Context context, TextView textView, boolean isAttention) {
        // Selected state and text are set together so the look and the label always agree.
        textView.setSelected(isAttention);
        textView.setText(isAttention ? "已关注" : "+ 关注");
    }

    /**
     * State label of a third-party account row: "已绑定" when bound, "未绑定" otherwise.
     */
    public static void setAccountAttention(Context context, TextView textView, boolean isBinding) {
        textView.setSelected(isBinding);
        textView.setText(isBinding ? "已绑定" : "未绑定");
    }

    /**
     * One beat: the view grows by a fifth and shrinks back.
     */
    public static void playHeartbeatAnimation(View view) {
        ScaleAnimation beat = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        beat.setDuration(150);
        // One repeat in REVERSE mode plays the grow and then the shrink, 150 ms each, around the
        // view's centre.
        beat.setRepeatCount(1);
        beat.setRepeatMode(Animation.REVERSE);
        view.startAnimation(beat);
    }

    /**
     * Praise beat: the icon pops from small to its size with an overshoot.
     */
    public static void playHeartbeatCartAnimation(View view) {
        // The set shares its interpolator with the scale, so the overshoot with tension 3 carries
        // the icon past full size briefly before it settles.
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation pop = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(300);
        set.addAnimation(pop);
        set.setInterpolator(new OvershootInterpolator(3f));
        view.startAnimation(set);
    }
}
