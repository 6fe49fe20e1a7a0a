/*
 * Client-side day entry of the side menu with day, month, date and a selection flag; its ids can
 * be written but not read.
 */
package com.eltetor.app.entity;

/**
 * A day entry of the side menu, built by RecommendNewsPresenter. It is a map key compared by
 * identity, so it has no equals or hashCode.
 */
public class RightMenuRightBean {
    private String id;
    private String rid;
    private String day;
    /** Short month name. */
    private String month;
    /** "yyyy-MM-dd". */
    private String datetime;
    private boolean selection;

    public void setId(String id) {
        this.id = id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDatetime() {
        return datetime;
    }

    /**
     * Changing a field does not move the entry within an identity-keyed map, because the default
     * hashCode does not depend on fields.
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isSelection() {
        return selection;
    }

    /**
     * Because keys are compared by identity, a map lookup needs this same instance; a new bean
     * with equal fields finds nothing.
     */
    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
