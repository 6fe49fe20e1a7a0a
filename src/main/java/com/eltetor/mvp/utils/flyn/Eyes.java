/*
 * Window helpers that set the status bar colour, let content draw under the bar, and switch its
 * icons to the dark style. Each helper clears the translucent-status flag and turns on system bar
 * background drawing before setting a colour, because a colour set without these steps does not
 * show. Dark icons need Android 6, so older versions keep the default icons.
 */
package com.eltetor.mvp.utils.flyn;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public final class Eyes {
    /** The scrim kept behind the status bar when its background is not hidden. */
    private static final int STATUS_BAR_SCRIM = 0x33000000;

    private Eyes() {
    }

    /**
     * Colours the status bar and, from Android 6, draws its icons and text dark.
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();
        // While translucent-status is set, the system draws its own tint and ignores
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself for the colour to appear.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android 6 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // The OR keeps whatever flags the decor view already has.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Lays the content out under the status bar. With hideStatusBarBackground the bar is fully
     * transparent, otherwise a light dark scrim stays behind it.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Transparent lets the content show through the bar; otherwise the scrim colour is used.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : STATUS_BAR_SCRIM);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN draws the content under the status bar; LAYOUT_STABLE keeps the insets
        // steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * As translucentStatusBar, with dark status bar icons and text (Android 6 and later).
     */
    public static void statusTextBlackTransparentBackground(Activity activity, boolean hideStatusBarBackground) {
        // Both steps OR into the decor view's flags, so the light flag is added alongside the
        // layout flags set here.
        translucentStatusBar(activity, hideStatusBarBackground);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
