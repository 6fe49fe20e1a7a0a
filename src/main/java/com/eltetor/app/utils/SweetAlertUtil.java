/*
 * Keeps one static SweetAlertDialog for loading and upload feedback. showLoading creates and shows
 * it, setDialogProgress, error and success update it, and dissmiss closes it.
 */
package com.eltetor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import com.eltetor.app.view.SweetAlertDialog;

public class SweetAlertUtil {
    private static SweetAlertDialog dialog;
    private static Activity mActivity;

    public static SweetAlertDialog getDialog() {
        return dialog;
    }

    public static void setDialog(SweetAlertDialog dialog) {
        SweetAlertUtil.dialog = dialog;
    }

    public static void showLoading(Activity activity) {
        mActivity = activity;
        showLoading(activity, "努力加载中");
    }

    /**
     * Each call builds a new dialog and replaces the stored reference without dismissing the
     * earlier one.
     */
    public static void showLoading(Activity activity, String text) {
        // 5: progress type
        dialog = new SweetAlertDialog(activity, 5);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText(text);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static boolean isShow() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Unwraps the dialog's context to its base context; if that is an Activity already finishing,
     * the dialog is left as is. Any exception, such as a context that is not a ContextWrapper, is
     * only printed.
     */
    public static void dissmiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows progress 10 points lower and never below 0, so 5 shows 0% and 50 shows 40%. A dialog
     * must already exist.
     */
    public static void setDialogProgress(int progress) {
        progress = progress - 10;
        progress = progress < 0 ? 0 : progress;
        dialog.setProgressTv(progress + "%");
    }

    public static void error() {
        if (dialog != null) {
            // 1: error type
            dialog.changeAlertType(1);
            dialog.setTitleText("上传失败");
        }
    }

    public static void success() {
        if (dialog != null) {
            // 2: success type
            dialog.changeAlertType(2);
            dialog.setTitleText("上传成功");
        }
    }
}
