/*
 * Video search result: a list of nested News rows, each with id, title, video URL, cover URL and
 * play count.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * Video search result (SearchVideoService.getListNews). Its rows are of the nested class News,
 * not of com.eltetor.app.entity.News.
 */
public class SearchVideo {
    private List<News> news;

    public List<News> getNews() {
        return news;
    }

    /** One found video. */
    public static class News {
        private String id;
        private String title;
        /** Video URL. */
        private String url;
        /** Cover URL. */
        private String pic;
        /** Play count. */
        private int browse;

        /**
         * Inside this file the simple name News means this nested class, so the entity News is
         * reached only by its full name.
         */
        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        /**
         * The play count is an int, so it cannot hold counts above Integer.MAX_VALUE.
         */
        public int getBrowse() {
            return browse;
        }
    }
}
