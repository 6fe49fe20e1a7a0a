/*
 * One liker, read-only, holding only an avatar URL.
 */
package com.eltetor.app.entity;

/**
 * One user who liked a post (AppService.getLikesList).
 */
public class Likes {
    /** Avatar URL. */
    private String userHead;

    public String getUserHead() {
        return userHead;
    }
}
