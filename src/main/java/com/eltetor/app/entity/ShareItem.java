/*
 * Immutable share grid cell: a label, a drawable resource id and a target platform, all set once
 * in the constructor.
 */
package com.eltetor.app.entity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One target of the share grid: label, icon drawable and platform. A null platform marks the
 * copy-link cell.
 */
public class ShareItem {
    private String name;
    private int drawable;
    private SHARE_MEDIA platform;

    public ShareItem(String name, int drawable, SHARE_MEDIA platform) {
        this.name = name;
        this.drawable = drawable;
        this.platform = platform;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    /**
     * Check for null before handing this to the share SDK, since a null platform marks the
     * copy-link cell.
     */
    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
