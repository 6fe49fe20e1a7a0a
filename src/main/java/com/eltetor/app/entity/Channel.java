/*
 * Channel identity read from JSON, with no setters. Serializable so a list of channels can sit
 * inside another Serializable object.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

/**
 * One news, video or community channel: its id and the tab title.
 * Serializable because ChatModule travels as an Intent extra.
 */
public class Channel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
