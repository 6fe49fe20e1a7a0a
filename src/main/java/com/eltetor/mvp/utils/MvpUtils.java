/*
 * Static helpers for code that holds only a Context: reaching the Application's AppComponent,
 * checking connectivity, and starting activities through the shared AppManager.
 */
package com.eltetor.mvp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltetor.mvp.base.App;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.AppManager;

public final class MvpUtils {

    private MvpUtils() {
    }

    /**
     * The AppComponent of the Application behind any Context.
     */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Throws ClassCastException when the Application is not App.
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and this method
        // counts that as disconnected.
        return info != null && info.isConnected();
    }

    /**
     * Starts the intent from the newest live activity (or the Application when none is alive).
     */
    public static void startActivity(Intent intent) {
        // Relies on an AppManager having been constructed; before that, the getter returns null.
        AppManager.getAppManager().startActivity(intent);
    }
}
