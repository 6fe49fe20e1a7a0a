/*
 * Adapts the picture selector's image engine to the image loader held by the app component found
 * from the context. All four loading entry points end in the same three-argument call, so grid,
 * folder and preview images are loaded the same way.
 */
package com.eltetor.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.eltetor.mvp.utils.MvpUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Picture selector images through the app-wide image loader. The served picture selector refuses to
 * open without an image engine; AppLifecyclesImpl registers this one.
 */
public class PictureImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // The component is looked up from the given context on every call rather than kept in a
        // field.
        MvpUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
