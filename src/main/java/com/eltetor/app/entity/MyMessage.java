/*
 * Wrapper for the message list. getData returns null when the answer has no data field.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * Push messages of the user (MessageService.getMessage).
 */
public class MyMessage {
    private List<MessageList> data;

    public List<MessageList> getData() {
        return data;
    }
}
