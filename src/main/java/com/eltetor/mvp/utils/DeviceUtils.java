/*
 * Small device helpers: dp-to-pixel conversion, display cutout detection, hiding the soft
 * keyboard, and a network check that defers to MvpUtils.
 */
package com.eltetor.mvp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static float dpToPixel(Context context, float dp) {
        // density is pixels per dp, so 16 dp on a density 2.0 screen gives 32 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * True when the context is an attached activity whose window reports a display cutout
     * (Android 9 and later).
     */
    public static boolean hasNotchInScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached to a window, and this method
        // treats that as no cutout.
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean netIsConnected(Context context) {
        return MvpUtils.isNetworkConnected(context);
    }
}
