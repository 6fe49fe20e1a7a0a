/*
 * Server form of one timed side-menu item: two ids, a name, a time of day, a date and two image
 * URLs, all read-only strings.
 */
package com.eltetor.app.entity;

/**
 * One timed item of a RightMenuNetBean day.
 */
public class RightMenuLeftNetBean {
    private String id;
    private String rid;
    private String name;
    /** "HH:mm:ss". */
    private String rtime;
    private String datetime;
    private String topimg;
    private String bgimg;

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    /**
     * Includes seconds, while the time field of RightMenuLeftBean has no seconds part.
     */
    public String getRtime() {
        return rtime;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getTopimg() {
        return topimg;
    }

    public String getBgimg() {
        return bgimg;
    }
}
