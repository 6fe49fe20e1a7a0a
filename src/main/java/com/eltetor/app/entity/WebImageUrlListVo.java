/*
 * Image preview payload: the list of picture URLs and the index of the one tapped.
 */
package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Pictures of an article for the preview screen and the one tapped. Serializable: it is the
 * "webImageUrlListVo" extra of PreviewImageActivity.
 */
public class WebImageUrlListVo implements Serializable {
    /**
     * The index is meant to lie within src; nothing here checks it against the list size.
     */
    private int index;
    private List<String> src;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getSrc() {
        return src;
    }

    /**
     * The list itself has to be serializable, such as an ArrayList, for the Intent extra to work.
     */
    public void setSrc(List<String> src) {
        this.src = src;
    }
}
