// Stand-in for the not-served library AutoLayout (com.zhy.autolayout): scales a view's fixed layout width/height from the design size in the manifest meta-data (design_width / design_height) to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    /**
     * Scales the view's positive (pixel) layout width by screen width / design_width and its height by
     * screen height / design_height. A dimension whose design size is not declared stays as it is.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        Context context = view.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Bundle meta = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Missing meta-data makes this return quietly; AutoLayout's config throws a
        // RuntimeException when design_width or design_height is not declared.
        if (meta == null) return;
        int designWidth = meta.getInt("design_width", 0);
        int designHeight = meta.getInt("design_height", 0);
        if (designWidth > 0 && params.width > 0) {
            params.width = Math.round(params.width * (float) metrics.widthPixels / designWidth);
        }
        if (designHeight > 0 && params.height > 0) {
            params.height = Math.round(params.height * (float) metrics.heightPixels / designHeight);
        }
        view.setLayoutParams(params);
    }
}
