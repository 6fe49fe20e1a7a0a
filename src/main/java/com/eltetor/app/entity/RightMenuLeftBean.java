/*
 * Client-side model of one timed side-menu entry: the clock time split into text and AM/PM,
 * content, images, several date strings and a selection flag. The presenter fills it through the
 * setters from a RightMenuLeftNetBean. completeTime links the entry to the feed row that has the
 * same hourlytime, and selection marks the highlighted entry.
 */
package com.eltetor.app.entity;

/**
 * A timed entry of the side menu, built by RecommendNewsPresenter from a RightMenuLeftNetBean.
 */
public class RightMenuLeftBean {
    private String id;
    private String rid;
    /** "HH:mm". */
    private String time;
    /** "AM" or "PM". */
    private String amOrPm;
    private String content;
    /** "yyyy-MM-dd HH:mm:ss", the hourly time of the feed row it points to. */
    private String completeTime;
    private String topimg;
    private String bgimg;
    private String yearAndMonth;
    private String usMonth;
    private String datetime;
    private boolean selection;

    /**
     * id and rid have setters but no getters, so nothing can read them back through this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmOrPm() {
        return amOrPm;
    }

    public void setAmOrPm(String amOrPm) {
        this.amOrPm = amOrPm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Has to equal the row's hourlytime exactly, in the same format, or a lookup by that key finds
     * no row.
     */
    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getTopimg() {
        return topimg;
    }

    public void setTopimg(String topimg) {
        this.topimg = topimg;
    }

    /**
     * bgimg has only a setter, unlike topimg, so it cannot be read back.
     */
    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public String getUsMonth() {
        return usMonth;
    }

    public void setUsMonth(String usMonth) {
        this.usMonth = usMonth;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isSelection() {
        return selection;
    }

    /**
     * Nothing here clears other entries' flags; keeping a single selected entry is the caller's
     * job.
     */
    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
