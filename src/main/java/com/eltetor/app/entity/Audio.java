/*
 * Single-field holder whose News is only read back through getNews.
 */
package com.eltetor.app.entity;

/**
 * One entry of AppService.getAudio: wraps the News that the floating audio player plays.
 */
public class Audio {
    private News news;

    public News getNews() {
        return news;
    }
}
