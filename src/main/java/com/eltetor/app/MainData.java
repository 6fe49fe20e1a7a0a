/*
 * Holds the HTTP token and its expiry as volatile statics, so a value written on one thread is
 * seen on others; setHttpToken replaces both.
 */
package com.eltetor.app;

/**
 * Data the start screens fetch for the whole app: the HTTP token and when it expires.
 */
public class MainData {

    private static volatile String httpToken;
    private static volatile String overdueTime;

    public static void setHttpToken(String token, String overduetime) {
        httpToken = token;
        overdueTime = overduetime;
    }
}
