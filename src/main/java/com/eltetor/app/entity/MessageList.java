/*
 * One push message, read-only. Title, body and time are plain strings with no parsing done here.
 */
package com.eltetor.app.entity;

/**
 * One push message of the message list.
 */
public class MessageList {
    private String ptitle;
    private String jpmessage;
    /** Time as display text. */
    private String jpushtime;

    public String getPtitle() {
        return ptitle;
    }

    public String getJpmessage() {
        return jpmessage;
    }

    public String getJpushtime() {
        return jpushtime;
    }
}
