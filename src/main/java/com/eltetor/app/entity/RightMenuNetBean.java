/*
 * One side-menu day from the server: two ids, a show time and that day's timed items.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * One day of the side menu (NewsService.getMenuInfoPaging).
 */
public class RightMenuNetBean {
    private String id;
    private String remid;
    /** "yyyy-MM-dd HH:mm:ss"; the presenter cuts it to the date. */
    private String showtime;
    private List<RightMenuLeftNetBean> list;

    public String getId() {
        return id;
    }

    public String getRemid() {
        return remid;
    }

    public String getShowtime() {
        return showtime;
    }

    /**
     * Overwrites the field in place, so once the timestamp is cut to its date, every later reader
     * of this object sees only the date.
     */
    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public List<RightMenuLeftNetBean> getList() {
        return list;
    }
}
