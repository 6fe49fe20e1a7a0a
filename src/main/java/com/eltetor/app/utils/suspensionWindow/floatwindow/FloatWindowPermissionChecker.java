/*
 * Answers whether the app may draw over other apps and, if not, sends the user to the system page
 * that grants it. The check reads the application context, so any caller can use it without an
 * Activity. The two static flags are plain shared switches that screens read and clear so they ask
 * only once.
 */
package com.eltetor.app.utils.suspensionWindow.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.eltetor.app.MyApplication;

/**
 * Permission to draw over other apps, which the float window and the global toast need.
 */
public class FloatWindowPermissionChecker {

    /**
     * Whether the news screen may still ask for the permission.
     */
    public static boolean isAskFor = true;

    /**
     * Whether the audio float window may still ask for the permission; the float window clears it
     * after asking once.
     */
    public static boolean mediaPlayerIsAsk = true;

    /**
     * Granted, or not needed before Android M.
     */
    public static boolean checkFloatWindowPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(MyApplication.getContext());
    }

    /**
     * Opens the system screen where the user grants this app the permission.
     */
    public static void askForFloatWindowPermission(Context context) {
        // The package URI opens this app's own entry instead of the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a non-Activity context, such as the application or a service,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
