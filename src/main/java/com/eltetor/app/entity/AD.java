/*
 * Holds one advertisement record as plain fields with getters and setters, and converts it through
 * toNews into a News item flagged as an ad with setAD(true). Numeric and flag fields read as 0 or
 * false, and string fields as null, until they are set.
 */
package com.eltetor.app.entity;

public class AD {

    private String id;
    private String sponsor;
    private String apid;
    private String vurl;
    private int timelong;
    private String bname;
    private String burl;
    private String bhref;
    private String bremarks;
    /**
     * starttime and endtime are held as strings; nothing here parses them or checks that one comes
     * before the other.
     */
    private String starttime;
    private String endtime;
    private int btype;
    private int bstate;
    /**
     * clicknum and the other int counters have setters with no bounds or sign checks.
     */
    private int clicknum;
    private boolean disabled;
    private String opBy;
    private long opAt;
    private boolean delFlag;
    private int explainnum;

    public String getBhref() {
        return bhref;
    }

    public void setBhref(String bhref) {
        this.bhref = bhref;
    }

    public int getExplainnum() {
        return explainnum;
    }

    public void setExplainnum(int explainnum) {
        this.explainnum = explainnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getVurl() {
        return vurl;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBurl() {
        return burl;
    }

    public void setBurl(String burl) {
        this.burl = burl;
    }

    public String getBremarks() {
        return bremarks;
    }

    public void setBremarks(String bremarks) {
        this.bremarks = bremarks;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getBtype() {
        return btype;
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public int getTimelong() {
        return timelong;
    }

    public void setTimelong(int timelong) {
        this.timelong = timelong;
    }

    public int getBstate() {
        return bstate;
    }

    public void setBstate(int bstate) {
        this.bstate = bstate;
    }

    public int getClicknum() {
        return clicknum;
    }

    public void setClicknum(int clicknum) {
        this.clicknum = clicknum;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getOpBy() {
        return opBy;
    }

    public void setOpBy(String opBy) {
        this.opBy = opBy;
    }

    public long getOpAt() {
        return opAt;
    }

    /**
     * The int argument is widened to the long field opAt.
     */
    public void setOpAt(int opAt) {
        this.opAt = opAt;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Builds a new News from this ad. bname becomes the title, sponsor the source and burl the
     * image, while btype, vurl, id and bhref are copied under the same names. The other AD fields,
     * such as apid, timelong, clicknum, explainnum and the start and end times, are not carried
     * over, and null strings pass through as null.
     */
    public News toNews() {
        News news = new News();
        news.setTitle(this.getBname());
        news.setSource(this.getSponsor());
        news.setImg(this.getBurl());
        news.setBtype(this.getBtype());
        news.setVurl(this.getVurl());
        news.setAD(true);
        news.setId(this.getId());
        news.setBhref(this.getBhref());
        return news;
    }
}
