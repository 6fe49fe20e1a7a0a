package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Community channels (CommunityService.getCommunityChannel). Serializable: it is passed to
 * ReleaseCommunityActivity as the "ChatModule" extra.
 */
public class ChatModule implements Serializable {
    private List<Channel> channel;

    public List<Channel> getChannel() {
        return channel;
    }
}
