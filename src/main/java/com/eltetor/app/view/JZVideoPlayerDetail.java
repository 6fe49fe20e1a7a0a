/*
 * Wraps the standard JZ player for a detail screen. activity stays null until setActivity runs,
 * and both setUp and setActivity call showBackButton, so the order of those two calls does not
 * matter.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player at the top of a video detail screen (standard player layout). setVideoInfo puts the video
 * title in the player's title line. Once setActivity has named the hosting screen, the player's
 * back arrow also shows outside fullscreen and there closes that screen; in fullscreen it leaves
 * fullscreen as usual.
 */
public class JZVideoPlayerDetail extends JZVideoPlayerStandard {

    private Activity activity;

    public JZVideoPlayerDetail(Context context) {
        super(context);
    }

    public JZVideoPlayerDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        showBackButton();
    }

    /**
     * The comment text has no place in this player; only the title is shown.
     */
    public void setVideoInfo(String videoTitle, String comment) {
        titleTextView.setText(videoTitle);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        showBackButton();
    }

    /**
     * Only ever makes the button visible; without an activity or in fullscreen it does nothing,
     * and the standard player keeps control of the button.
     */
    private void showBackButton() {
        if (activity != null && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other click, and the back button in fullscreen or before setActivity, goes to the
        // standard handling, e.g. leaving fullscreen.
        if (v == backButton && activity != null && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            activity.finish();
            return;
        }
        super.onClick(v);
    }
}
