/*
 * Untyped wrapper whose fields arrive as a string map. A caller reads each value by key and gets
 * null for any absent key; numbers stay text.
 */
package com.eltetor.app.entity;

import java.util.Map;

/**
 * One collected news entry (NewsCollectService.getListNews). object holds the news fields as
 * strings, keyed by their JSON names (id, title, img, img1, img2, channelId, createtime, keyname).
 */
public class CollectNews {
    private Map<String, String> object;

    public Map<String, String> getObject() {
        return object;
    }
}
