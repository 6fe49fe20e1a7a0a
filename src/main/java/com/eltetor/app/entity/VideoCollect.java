/*
 * Wraps a collected video as a map of strings; get returns null for any key the response did not
 * include.
 */
package com.eltetor.app.entity;

import java.util.Map;

/**
 * One collected video entry (VideoCollectService.getListNews). object holds the video fields as
 * strings, keyed by their JSON names (id, title, url, pic, source, time, comment, htype, ...).
 */
public class VideoCollect {
    private Map<String, String> object;

    public Map<String, String> getObject() {
        return object;
    }
}
