/*
 * One picture rendition keyed by a ratio label. imgUrl and imgUrl_android are two separate URLs,
 * and this class sets no rule for choosing between them. Serializable so a News holding a list of
 * these can be serialized.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

/**
 * One rendition of a picture. distinguishability names the screen ratio it is cut for, e.g.
 * "Android-1080_1772" (see CommonContent). Serializable because News carries a list of these.
 */
public class Image implements Serializable {
    private String distinguishability;
    private String imgUrl;
    private String imgUrl_android;

    public String getDistinguishability() {
        return distinguishability;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrl_android() {
        return imgUrl_android;
    }
}
