/*
 * Read-only answer with no setters. modular is an int, so a missing field reads as 0, which does
 * not show the pop-up.
 */
package com.eltetor.app.entity;

/**
 * Whether to show the global pop-up (NewsService.globalToastIsShow). modular 1 shows it; img is
 * the picture and burl the page opened on a tap.
 */
public class IsShowGlobalToastInfo {
    private int modular;
    private String img;
    private String burl;

    public int getModular() {
        return modular;
    }

    public String getImg() {
        return img;
    }

    public String getBurl() {
        return burl;
    }
}
