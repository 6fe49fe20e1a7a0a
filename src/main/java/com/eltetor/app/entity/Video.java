/*
 * Video details with id, title, description, video and cover URLs, label, like count, like flag
 * and share count; only the like count and like flag can change.
 */
package com.eltetor.app.entity;

/**
 * Video details (VideoService.getVideoDetail).
 */
public class Video {
    private String id;
    private String title;
    private String description;
    /** Video URL. */
    private String url;
    /** Cover URL. */
    private String pic;
    private String label;
    /** Like count. */
    private int likes;
    /** Whether the current user liked it. */
    private boolean like;
    /** Share count. */
    private int share;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getLabel() {
        return label;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * The count and the flag are set separately, and nothing here keeps them consistent.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    /**
     * Named getLike, not isLike as in NewsDetail, so code that handles both types must call
     * different names.
     */
    public boolean getLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * The share count has no setter, so a local share does not change it.
     */
    public int getShare() {
        return share;
    }
}
