/*
 * Compact player for recommendation items. The fullscreen button is hidden and its clicks are
 * ignored, and a duration badge is visible only in the normal idle state. init finds the badge
 * after super.init has built the layout from getLayoutId, and showIvVideo depends on that lookup.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.eltetor.app.R;

public class JZVideoPlayerRecommendNews extends JZVideoPlayerStandard {

    public JZVideoPlayerRecommendNews(Context context) {
        super(context);
    }

    public JZVideoPlayerRecommendNews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private FrameLayout ivVideoTime;
    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton.setVisibility(View.GONE);
        ivVideoTime = (FrameLayout)findViewById(R.id.iv_video_time);
        setVideoImageDisplayType(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jc_layout_recommedn_news;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        setVideoImageDisplayType(0);
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
        setVideoImageDisplayType(2);
    }

    /**
     * Idle hides the start button and shows the badge, while pause, preparing, playing and error
     * hide it. Completion is left to the library, so the badge stays hidden after playback ends.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
        startButton.setVisibility(View.GONE);
        showIvVideo(true);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        showIvVideo(false);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        showIvVideo(false);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        showIvVideo(false);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        showIvVideo(false);
    }

    private void showIvVideo(boolean blnShow){
        if (blnShow){
            ivVideoTime.setVisibility(VISIBLE);
        }else {
            ivVideoTime.setVisibility(GONE);
        }
    }

    /**
     * Clicks on the fullscreen id are swallowed even though the button is hidden; every other id
     * goes to the library handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullscreen:
                break;
            default:
                super.onClick(v);
                break;
        }
    }

}
