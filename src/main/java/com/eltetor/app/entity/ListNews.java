/*
 * Keeps news items and ads as two separate lists, each null when absent. Nothing in this class
 * merges them.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * A page of a news or video channel (NewsService.getListNews, AppService.getAd).
 */
public class ListNews {
    private List<News> news;
    /** Ads; each ad's explainnum is the list index it is inserted at. */
    private List<AD> ad;

    public List<News> getNews() {
        return news;
    }

    public List<AD> getAd() {
        return ad;
    }
}
