/*
 * Read-only banner of the "my" tab: one image URL and the link opened when it is tapped.
 */
package com.eltetor.app.entity;

/**
 * Banner of the "my" tab (AppService.getBanner).
 */
public class TabMyBanner {
    /** Image URL. */
    private String android_img;
    /** Link opened on a tap. */
    private String burl;

    public String getAndroid_img() {
        return android_img;
    }

    public String getBurl() {
        return burl;
    }
}
