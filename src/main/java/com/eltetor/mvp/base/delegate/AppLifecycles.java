/*
 * The platform calls attachBaseContext with the base Context before onCreate; onCreate and
 * onTerminate get the Application itself.
 */
package com.eltetor.mvp.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Hooks the Application runs at its own attachBaseContext, onCreate and onTerminate.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
