/*
 * Keeps push settings in one shared instance over a private preferences file. initJPush and
 * stopJPush change only the stopped flag, the alias setters write their keys, and the registration
 * id is only read. Every write goes through apply(), which updates the in-memory values at once
 * and saves to disk in the background without blocking the caller.
 */
package com.eltetor.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push registration. No push service is built into this app, so this keeps the local part: the
 * alias and tags the user is registered under and whether push is on, in SharedPreferences
 * "jpush". Without a push service no registration id is ever assigned.
 */
public class JPushManager {

    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    /**
     * Built by the first newInstence call and returned by every later one, so a Context passed
     * after that is ignored.
     */
    private static JPushManager instance;
    private final SharedPreferences preferences;

    private JPushManager(Context context) {
        // Holding the application context means the shared instance keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads that pass the null check together cannot each build an instance.
     */
    public static synchronized JPushManager newInstence(Context context) {
        if (instance == null) {
            instance = new JPushManager(context);
        }
        return instance;
    }

    /**
     * Turns push on.
     */
    public void initJPush() {
        preferences.edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /**
     * Turns push off; alias and tags are kept for when it is turned on again.
     */
    public void stopJPush() {
        preferences.edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public void setAlias(String alias) {
        preferences.edit().putString(KEY_ALIAS, alias).apply();
    }

    /**
     * tags is a comma-separated list; empty strings clear alias and tags.
     */
    public void setAliasAndTags(String alias, String tags) {
        preferences.edit().putString(KEY_ALIAS, alias).putString(KEY_TAGS, tags).apply();
    }

    /**
     * The id the push service registered this device under; empty while none is assigned.
     */
    public String getRegistrationID() {
        return preferences.getString(KEY_REGISTRATION_ID, "");
    }
}
