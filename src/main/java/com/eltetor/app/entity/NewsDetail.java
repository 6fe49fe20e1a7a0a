/*
 * Carries an article's id, title and like state; only the like count and the like flag can be
 * changed after the object is filled.
 */
package com.eltetor.app.entity;

/**
 * Article head data (NewsService.getNewsDetail).
 */
public class NewsDetail {
    private String id;
    private String title;
    /** Like count. */
    private int likes;
    /** Whether the current user liked it. */
    private boolean like;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Nothing here ties this count to the like flag, so whoever changes one has to keep the other
     * in step.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
