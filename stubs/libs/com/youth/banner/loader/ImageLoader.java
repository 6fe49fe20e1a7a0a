// Stand-in for the not-served library Banner (com.youth.banner): loads one banner image into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is one entry of the list given to Banner.setImages. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
