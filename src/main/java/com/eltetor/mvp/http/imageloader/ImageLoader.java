/*
 * Every public method builds a Glide RequestOptions and hands it to the private load, which starts
 * the request for the given context and puts the result into the view. The methods differ only in
 * their options. withPlaceholder sets the upload picture for both the loading and the failed
 * state, sized switches to the original size only for the value 1, and the no-reuse variants skip
 * the memory cache. No state is kept, so one instance can serve the whole app.
 */
package com.eltetor.mvp.http.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltetor.app.R;

/**
 * Loads network pictures into ImageViews with Glide. The plain loads show the app's upload
 * picture while loading and on failure; head pictures show the default head.
 */
public class ImageLoader {

    public void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, withPlaceholder());
    }

    /**
     * With placeholder false the view keeps what it shows until the picture arrives.
     */
    public void loadImage(Context context, String url, ImageView imageView, boolean placeholder) {
        load(context, url, imageView, placeholder ? withPlaceholder() : new RequestOptions());
    }

    /**
     * Size 1 loads the picture at its original size (for zooming and full-width pictures); any
     * other value sizes it to the view.
     */
    public void loadImage(Context context, String url, ImageView imageView, int size) {
        // sized returns the same options object, so the size setting only adds to the placeholder
        // settings.
        load(context, url, imageView, sized(withPlaceholder(), size));
    }

    public void loadNoPlaceholderImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, new RequestOptions());
    }

    /**
     * No placeholder, and the decoded picture is not kept in the memory cache.
     */
    public void loadNoPlaceholderNoReuseImage(Context context, String url, ImageView imageView) {
        // Skipping the memory cache makes each call decode the picture again instead of reusing a
        // decoded copy; the disk cache is not affected.
        load(context, url, imageView, new RequestOptions().skipMemoryCache(true));
    }

    public void loadNoPlaceholderNoReuseImage(Context context, String url, ImageView imageView, int size) {
        load(context, url, imageView, sized(new RequestOptions().skipMemoryCache(true), size));
    }

    /**
     * A video's cover picture, cropped to fill the player.
     */
    public void loadVideoImage(Context context, String url, ImageView imageView) {
        // centerCrop scales the picture to cover the whole view and cuts off what overflows.
        load(context, url, imageView, withPlaceholder().centerCrop());
    }

    public void loadCirleHeadImage(Context context, String url, ImageView imageView) {
        // circleCrop cuts the picture to a circle; the default head fills both the loading and the
        // failed state.
        load(context, url, imageView, new RequestOptions().circleCrop()
                .placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head));
    }

    private static RequestOptions withPlaceholder() {
        return new RequestOptions().placeholder(R.mipmap.ic_upload_picture).error(R.mipmap.ic_upload_picture);
    }

    private static RequestOptions sized(RequestOptions options, int size) {
        // Any size other than 1 returns the options unchanged, so 0 and real pixel counts are all
        // fitted to the view alike.
        return size == 1 ? options.override(Target.SIZE_ORIGINAL) : options;
    }

    private static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
