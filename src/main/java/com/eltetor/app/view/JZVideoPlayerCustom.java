/*
 * Video player built on JZVideoPlayerStandard with its own layout and a 16:9 height when
 * currentScreen is 1. It uses image display type 2 in small windows and 0 in fullscreen.
 * setVideoInfo and setVideoTitle write into the title and comment text views only when
 * tv_video_title is non-null.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.eltetor.app.R;
import com.eltetor.app.utils.StringUtil;

public class JZVideoPlayerCustom extends JZVideoPlayerStandard {
    private TextView title;

    public JZVideoPlayerCustom(Context context) {
        super(context);
    }

    public JZVideoPlayerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private TextView tv_video_title;
    private TextView tv_comment;
    private LinearLayout ll_detail;
    @Override
    public void init(Context context) {
        super.init(context);
        setVideoImageDisplayType(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_custom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currentScreen == 1) {
            int w = getMeasuredWidth();
            // Integer division happens first: w=1080 gives 67*9=603, and w=1000 gives 62*9=558
            // rather than 562.
            int h = w / 16 * 9;
            // The thumbnail and the texture container share one params object sized w by h, and
            // the measured size is then replaced to match.
            ViewGroup.LayoutParams lp = thumbImageView.getLayoutParams();
            lp.height = h;
            lp.width = w;
            thumbImageView.setLayoutParams(lp);
            textureViewContainer.setLayoutParams(lp);
            setMeasuredDimension(w, h);
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // init and startWindowTiny set type 2; only fullscreen uses 0.
        setVideoImageDisplayType(0);
    }
    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
        setVideoImageDisplayType(2);
    }

    public void setVideoInfo(String videoTitle,String Comment) {
        if (tv_video_title != null) {
            tv_video_title.setText(videoTitle);
            tv_comment.setText(Comment);
            tv_video_title.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoTitle(String title, String videoTitle) {
        if (tv_video_title != null) {
            tv_video_title.setText(videoTitle);
            tv_video_title.setVisibility(View.VISIBLE);
            // After the plain text is set, StringUtil.partTextViewColor receives title, videoTitle
            // and the red color resource.
            StringUtil.partTextViewColor(tv_video_title, title, videoTitle, tv_video_title.getContext().getResources().getColor(R.color.red));
        }
    }

}
