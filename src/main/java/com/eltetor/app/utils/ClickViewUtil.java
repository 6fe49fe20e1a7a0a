/*
 * Guards a view against repeat clicks: true only if over 1000 ms have passed since its last call,
 * and every call records now.
 */
package com.eltetor.app.utils;

import android.view.View;

/**
 * Description: 点击工具类
 */
public class ClickViewUtil {
    public static boolean avoidRepeatClick(View view) {
        long tag = (view.getTag(-1) == null) ? 0 : (long) view.getTag(-1);
        boolean lastCliCked = (System.currentTimeMillis() - tag > 1000L);
        view.setTag(-1, System.currentTimeMillis());
        return lastCliCked;
    }
}
