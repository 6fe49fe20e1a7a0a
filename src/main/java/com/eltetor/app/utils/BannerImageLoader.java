/*
 * Shows each banner image through the app component's image loader, using the path's string form
 * as the address. Paths that EmptyUtil reports as empty are skipped, so the ImageView is left
 * unchanged.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.eltetor.mvp.utils.MvpUtils;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (EmptyUtil.isEmpty(path))
            return;
        // 图片加载库
        MvpUtils
                .obtainAppComponentFromContext(context)
                .imageLoader()
                .loadImage(context
                        , path.toString()
                        , imageView);
    }
}
