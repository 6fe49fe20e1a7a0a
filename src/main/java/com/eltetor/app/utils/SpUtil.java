/*
 * Wraps the app's private SharedPreferences file "ttzx" behind a single instance with typed
 * getters and setters.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/* SharedPreferences 工具类*/
public class SpUtil {

    /**
     * Filled on the first getInstance call and kept for the process, so later context arguments
     * are ignored. getInstance must run before any getter or setter.
     */
    private static SharedPreferences sp = null;
    private static SpUtil instance = new SpUtil();

    private SpUtil() {

    }

    public static SpUtil getInstance(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("ttzx", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * commit writes synchronously, and each setter commits its own edit.
     */
    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void removeKey(String key) {
        sp.edit().remove(key).commit();
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public int getInteger(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInteger(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    /**
     * A missing boolean key reads as true, while a missing string reads as "" and a missing
     * integer as 0.
     */
    public Boolean getBoolean(String key) {
        return getBoolean(key, true);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, Boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public void setAdvertisement(String advertisementPath, int advertisementShowTime) {
        putString("advertisement", advertisementPath);
        putInteger("advertisementShowTime", advertisementShowTime);
    }
}
