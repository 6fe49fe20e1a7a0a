/*
 * Shows toasts through two reused Toast objects, one for text and one for string resources, so a
 * new message replaces the current one instead of queuing.
 */
package com.eltetor.app.utils;

import android.widget.Toast;

import com.eltetor.app.MyApplication;
import com.eltetor.app.api.Api;

/* 吐司 工具类*/
public class ToastUtil {

    private static Toast msgToast;
    private static Toast resIdToast;


    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(resId, Toast.LENGTH_LONG);
    }

    /**
     * Shows only while Api.isTest is true.
     */
    public static void showLongText(String text) {
        if (Api.isTest)
            show(text, Toast.LENGTH_LONG);
    }

    /**
     * The duration passed by the call that creates the toast stays; later calls change only the
     * text.
     */
    public static void show(String msg, int duration) {
        if (msgToast == null)
            msgToast = Toast.makeText(MyApplication.getContext(), msg, duration);
        msgToast.setText(msg);
        msgToast.show();
    }

    public static void show(int resId, int duration) {
        if (resIdToast == null)
            resIdToast = Toast.makeText(MyApplication.getContext(), resId, duration);
        resIdToast.setText(resId);
        resIdToast.show();
    }

    /**
     * Looks up a string resource through the application context.
     */
    public static String getResourSting(int id) {
        return MyApplication.getContext().getResources().getString(id);
    }


}
