/*
 * Finishes its activity on a rightward drag that begins near the left edge. Only down and up
 * events count. A down within 20 dp of the left edge records its x, and any other down clears it.
 * An up more than a third of the window width to the right of that point calls finish.
 */
package com.eltetor.mvp.widget;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Swipe-back gesture of a screen: a drag that starts at the left edge and ends past a third of the
 * width closes the activity. Screens turn it off with setEnableGesture(false).
 */
public class SwipeBackLayout {
    private final Activity mActivity;
    private boolean mEnableGesture = true;
    /**
     * -1 marks that no edge drag is in progress; any negative value fails the check at ACTION_UP.
     */
    private float mDownX = -1;

    public SwipeBackLayout(Activity activity) {
        mActivity = activity;
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    /**
     * Called with every touch event of the window.
     */
    public void onTouchEvent(MotionEvent event) {
        int width = mActivity.getWindow().getDecorView().getWidth();
        // A width of 0 means the decor view is not laid out yet, so no threshold can be computed.
        if (!mEnableGesture || width == 0) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float edge = 20 * mActivity.getResources().getDisplayMetrics().density;
                // At density 3.0 the edge is 60 pixels: a down at x 45 is kept, while one at 80
                // resets to -1.
                mDownX = event.getX() <= edge ? event.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // On a 1080-pixel window the threshold is 360: a drag from 20 to 400 covers 380
                // and finishes the activity, while one to 300 does not.
                if (mDownX >= 0 && event.getX() - mDownX > width / 3f) {
                    mActivity.finish();
                }
                // Reset after every up, so the next gesture must start at the edge again.
                mDownX = -1;
                break;
            default:
                break;
        }
    }
}
