/*
 * Read-only banner record: an image URL and a tap target, both strings, with no setters.
 */
package com.eltetor.app.entity;

/**
 * Mall banner (MallService.banner).
 */
public class MallSpotBanner {
    /** Image URL. */
    private String img;
    /** Target: the product id opened on a tap. */
    private String burl;

    public String getImg() {
        return img;
    }

    public String getBurl() {
        return burl;
    }
}
