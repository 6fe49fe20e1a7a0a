/*
 * Read-only layout data of a recommend row: ids for the new and old layouts, a past-issue id, a
 * top title, top and background image lists, and two display flags.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * Layout template of a recommend row. templateId selects the row layout, id the old layout.
 */
public class Template {
    private String id;
    private String templateId;
    /** Id of the past issue opened by "review past". */
    private String remid;
    private String topTitle;
    /**
     * Either image list is null when the response omits it; nothing here substitutes an empty
     * list.
     */
    private List<Image> topImgs;
    private List<Image> bgImgs;
    private boolean showTopImg;
    /** Whether "review past" is offered. */
    private boolean back;

    public String getId() {
        return id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getRemid() {
        return remid;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public List<Image> getTopImgs() {
        return topImgs;
    }

    public List<Image> getBgImgs() {
        return bgImgs;
    }

    /**
     * Booleans default to false, so a response without this key reads as "no top image".
     */
    public boolean isShowTopImg() {
        return showTopImg;
    }

    public boolean isBack() {
        return back;
    }
}
