/*
 * Holds both directions of following in one answer. Neither list is initialized, so either is null
 * when the server omits it.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * Fans and followed users (AppService.getFansList / getAttentionList).
 */
public class FansData {
    /** Users this user follows. */
    private List<User> attention;
    /** Users following this user. */
    private List<User> follow;

    public List<User> getAttention() {
        return attention;
    }

    public List<User> getFollow() {
        return follow;
    }
}
