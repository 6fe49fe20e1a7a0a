/*
 * One page of the hourly recommend feed: a header date and the hourly rows, both read-only.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * A page of the hourly recommend feed (NewsService.getRecommenNewsList / getRecommenNewsOldTimey).
 */
public class RecommendNewsList {
    /** Date shown in the header. */
    private String date;
    /**
     * Left null when the response has no rows; nothing here substitutes an empty list.
     */
    private List<RecommendNews> data;

    public String getDate() {
        return date;
    }

    public List<RecommendNews> getData() {
        return data;
    }
}
