/*
 * Share request parsed from a web page's JSON, read-only. The type list decides which share
 * targets are offered, so a null or empty list leaves none. Serializable because it travels whole
 * in a Bundle.
 */
package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Share request sent by the red-envelope web page (toShareTwo JSON). type lists the share
 * targets to offer: "wx", "pyq", "qq", "weibo", "link". Serializable: it travels in a Bundle.
 */
public class MyShareTwo implements Serializable {
    private String title;
    /** Description. */
    private String des;
    private String imgUrl;
    private String url;
    private List<String> type;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getType() {
        return type;
    }
}
