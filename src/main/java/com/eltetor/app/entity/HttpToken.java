/*
 * Token and expiry kept as strings. No parsing is done, so callers interpret overduetime
 * themselves.
 */
package com.eltetor.app.entity;

/**
 * API token (AppService.getToken(appId, sign)).
 */
public class HttpToken {
    private String token;
    /** Expiry time as sent by the server. */
    private String overduetime;

    public String getToken() {
        return token;
    }

    public String getOverduetime() {
        return overduetime;
    }
}
