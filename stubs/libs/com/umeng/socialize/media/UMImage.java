// Stand-in for the not-served service SDK Umeng Share (com.umeng.socialize): a share thumbnail from a resource id or an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Object source;

    public UMImage(Context context, int resourceId) {
        this.source = resourceId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }
}
