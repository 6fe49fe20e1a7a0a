/*
 * Debug and warning logging helpers that write every message under one shared tag, so all of the
 * app's lines can be filtered together.
 */
package com.eltetor.mvp.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "Eltetor";

    private LogUtils() {
    }

    public static void debugInfo(String message) {
        Log.d(TAG, message);
    }

    public static void warnInfo(String message) {
        Log.w(TAG, message);
    }
}
