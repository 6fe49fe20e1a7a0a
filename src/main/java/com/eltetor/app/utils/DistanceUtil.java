/*
 * Reads the display width through the application context, so callers need no activity or view.
 */
package com.eltetor.app.utils;

import com.eltetor.app.MyApplication;

public class DistanceUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
