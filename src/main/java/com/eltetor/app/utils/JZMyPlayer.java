/*
 * Extends the standard JZ video player so that outside views can serve as its controls and
 * playback state changes reach one optional LoadConditionChangeListener. Each state override runs
 * the inherited handler first and then the matching callback. updateStartImage is replaced
 * entirely: it maps currentState to a callback and no longer updates the start image. setTime
 * swaps in caller-owned views and marks the player as audio.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.eltetor.app.R;

public class JZMyPlayer extends JZVideoPlayerStandard {

    public LoadConditionChangeListener loadConditionChangeListener;//加载状态监听器

    public JZMyPlayer(Context context) {
        super(context);
    }


    public JZMyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * 音频设置参数
     * @param currentTimeTextView
     * @param totalTimeTextView
     * @param startButton
     * @param bottomProgressBar
     */
    public void setTime(TextView currentTimeTextView, TextView totalTimeTextView, ImageView startButton, SeekBar bottomProgressBar) {
        this.currentTimeTextView = currentTimeTextView;
        this.totalTimeTextView = totalTimeTextView;
        this.startButton = startButton;
        this.bottomProgressBar = bottomProgressBar;
        setIsAudio(true);
    }

    /**
     * 播放按钮
     */
    public void start() {
        super.onClick(findViewById(R.id.start));
    }

    /**
     * Passes the bar to the inherited stop-tracking handler, as if the user had just released it.
     */
    public void setSeekBar(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (loadConditionChangeListener != null) {
            loadConditionChangeListener.loadInit();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (loadConditionChangeListener != null) {
            loadConditionChangeListener.loadStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (loadConditionChangeListener != null) {
            loadConditionChangeListener.loadPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (loadConditionChangeListener != null) {
            loadConditionChangeListener.loadStop();
        }
    }

    @Override
    public void updateStartImage() {
        if (currentState == 3) {
            if (loadConditionChangeListener != null) {
                loadConditionChangeListener.loadStart();
            }
        } else if (currentState == 7) {
            if (loadConditionChangeListener != null) {
                loadConditionChangeListener.loadStop();
            }
        } else if (currentState == 6) {
            if (loadConditionChangeListener != null) {
                loadConditionChangeListener.loadInit();
            }
        } else {
            if (loadConditionChangeListener != null) {
                loadConditionChangeListener.loadPause();
            }
        }
    }

    /**
     * Audio mode. The served player (jiaozivideoplayer 6.2.12) has no such switch, so the flag is kept here.
     */
    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }

    public boolean isAudio;

    public void setLoadConditionChangeListener(LoadConditionChangeListener loadConditionChangeListener) {
        this.loadConditionChangeListener = loadConditionChangeListener;
    }

    /**
     * Callbacks for preparing, playing, paused and completed playback; while no listener is set,
     * none of them is called.
     */
    public interface LoadConditionChangeListener {
        void loadInit();

        void loadStart();

        void loadPause();

        void loadStop();
    }

}
