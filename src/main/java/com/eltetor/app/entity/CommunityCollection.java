/*
 * object is always parsed as a Chat. modular tells the caller whether that Chat is a community
 * post.
 */
package com.eltetor.app.entity;

/**
 * One collected community entry (CommunityService.getCommunityCollectionList). modular 0 marks a
 * community post, whose Chat is in object.
 */
public class CommunityCollection {
    private int modular;
    private Chat object;

    public int getModular() {
        return modular;
    }

    public Chat getObject() {
        return object;
    }
}
