/*
 * Holds the list of channels from a channel-list response and exposes it read-only through its one
 * getter.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * News or video channels (NewsService.getNewsChannelList, VideoService.getVideoChannel).
 */
public class NewsChannelModule {
    private List<Channel> channel;

    public List<Channel> getChannel() {
        return channel;
    }
}
