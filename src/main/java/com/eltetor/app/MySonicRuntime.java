/*
 * Wraps SonicRuntime for the app; the constructor only passes the given Context to the SDK's base
 * class.
 */
package com.eltetor.app;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's runtime for the page engine of the news detail, red packet and Taobao pages.
 */
public class MySonicRuntime extends SonicRuntime {

    public MySonicRuntime(Context context) {
        super(context);
    }
}
