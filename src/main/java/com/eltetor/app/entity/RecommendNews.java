/*
 * One hourly feed row whose item type picks one of six adapter layouts from the number of news
 * items it holds.
 */
package com.eltetor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One hourly row of the recommend feed: its template, its time and its news.
 * <p>
 * getItemType gives the slot count layout of the multi-item recommend adapter: 0 for one news,
 * 1 for two, and the news count for three to five (five at most).
 */
public class RecommendNews implements MultiItemEntity {
    private Template template;
    /** "yyyy-MM-dd HH:mm:ss"; also the key of the row in the adapter index. */
    private String hourlytime;
    private List<News> list;

    @Override
    public int getItemType() {
        // A null list counts as zero news, so a row without a list gets type 0, the same as a row
        // with one news.
        int n = list == null ? 0 : list.size();
        if (n <= 1) {
            return 0;
        }
        if (n == 2) {
            return 1;
        }
        // Three news give 3, four give 4 and seven give 5, so the types run from 0 to 5 and 2 is
        // never returned.
        return Math.min(n, 5);
    }

    public Template getTemplate() {
        return template;
    }

    public String getHourlytime() {
        return hourlytime;
    }

    public List<News> getList() {
        return list;
    }
}
