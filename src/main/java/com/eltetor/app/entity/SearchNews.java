/*
 * Wraps the list of articles found by a news search; the list is null if the response has none.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * News search result (SearchNewsService.getListNews).
 */
public class SearchNews {
    private List<News> news;

    public List<News> getNews() {
        return news;
    }
}
