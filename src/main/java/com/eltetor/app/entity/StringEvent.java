/*
 * Immutable EventBus event whose only state is a message string fixed at construction.
 */
package com.eltetor.app.entity;

/**
 * EventBus event carrying a plain message, e.g. "loginOut" posted by UserData.loginOut.
 */
public class StringEvent {
    private final String message;

    public StringEvent(String message) {
        this.message = message;
    }
}
