/*
 * Mutable share payload of link, title, text and thumbnail; it is filled either from a server
 * response or through the setters.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

/**
 * Content of a share: link, title, text and thumbnail. Serializable: it travels in a Bundle.
 * Also the answer of AppService.getShare.
 */
public class Share implements Serializable {
    /**
     * All fields are Strings, so the object serializes as it is; a field of a non-serializable
     * type would make putting it into a Bundle fail at runtime.
     */
    private String url;
    private String title;
    private String text;
    /** Thumbnail URL. */
    private String pic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
