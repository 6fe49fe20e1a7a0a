/*
 * Carries one advertisement record as private fields, each with a plain getter and setter, and has
 * no logic beyond storing and returning values. Compared with AD it has more fields: nine image
 * strings named i1500 through i2400_3060, a browse counter, explains text, picUrl and mp4Url. It
 * implements Serializable but declares no serialVersionUID, so Java computes one from the class
 * shape, and adding, removing or retyping a field changes it.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

public class AdvertisementInfo implements Serializable {
    private String id;
    private String sponsor;
    private String aid;
    private String apid;
    private String vurl;
    private String vtime;
    private String btitle;
    private String bhref;
    /**
     * position and bsort are held as strings; comparing them as text puts "10" before "9".
     */
    private String position;
    private String bname;
    /**
     * The nine i-prefixed fields are independent strings. No getter falls back from one to
     * another, so one that was never set reads as null.
     */
    private String i1500;
    private String i2000;
    private String i640;
    private String i750;
    private String i1125;
    private String i720_980;
    private String i1080_1738;
    private String i2400_2526;
    private String i2400_3060;
    private String burl;
    private String bsort;
    private String bremarks;
    /**
     * starttime and endtime are unparsed strings; the class does no date handling and no range
     * check between them.
     */
    private String starttime;
    private String endtime;
    /**
     * btype, timelong, bstate, clicknum and browsenum are ints that read 0 until set, so a zero
     * cannot be told apart from a value that was never set.
     */
    private int btype;
    private int timelong;
    private int bstate;
    private int clicknum;
    private int browsenum;
    /**
     * disabled and delFlag read false until set; the class itself never reads them.
     */
    private boolean disabled;
    private String explains;
    /**
     * explainnum is a String here, while AD holds an int of the same name, so code that moves
     * values between the two classes has to convert it.
     */
    private String explainnum;
    private String opBy;
    private long opAt;
    private boolean delFlag;
    /**
     * picUrl and mp4Url are separate from burl and vurl, and nothing here keeps them in step.
     */
    private String picUrl;
    private String mp4Url;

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


    /**
     * id, aid and apid are three separate String fields with their own accessors; nothing links or
     * checks them against each other.
     */
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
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


    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }


    public String getBtitle() {
        return btitle;
    }

    public void setBtitle(String btitle) {
        this.btitle = btitle;
    }

    public String getBhref() {
        return bhref;
    }

    public void setBhref(String bhref) {
        this.bhref = bhref;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getI1500() {
        return i1500;
    }

    public void setI1500(String i1500) {
        this.i1500 = i1500;
    }

    public String getI2000() {
        return i2000;
    }

    public void setI2000(String i2000) {
        this.i2000 = i2000;
    }

    public String getI640() {
        return i640;
    }

    public void setI640(String i640) {
        this.i640 = i640;
    }

    public String getI750() {
        return i750;
    }

    public void setI750(String i750) {
        this.i750 = i750;
    }

    public String getI1125() {
        return i1125;
    }

    public void setI1125(String i1125) {
        this.i1125 = i1125;
    }

    public String getI720_980() {
        return i720_980;
    }

    public void setI720_980(String i720_980) {
        this.i720_980 = i720_980;
    }

    public String getI1080_1738() {
        return i1080_1738;
    }

    public void setI1080_1738(String i1080_1738) {
        this.i1080_1738 = i1080_1738;
    }


    public String getI2400_2526() {
        return i2400_2526;
    }

    public void setI2400_2526(String i2400_2526) {
        this.i2400_2526 = i2400_2526;
    }

    public String getI2400_3060() {
        return i2400_3060;
    }

    public void setI2400_3060(String i2400_3060) {
        this.i2400_3060 = i2400_3060;
    }


    public String getBurl() {
        return burl;
    }

    public void setBurl(String burl) {
        this.burl = burl;
    }

    public String getBsort() {
        return bsort;
    }

    public void setBsort(String bsort) {
        this.bsort = bsort;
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

    public int getBrowsenum() {
        return browsenum;
    }

    public void setBrowsenum(int browsenum) {
        this.browsenum = browsenum;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public String getExplainnum() {
        return explainnum;
    }

    /**
     * Stores the string as given; no number parsing happens here.
     */
    public void setExplainnum(String explainnum) {
        this.explainnum = explainnum;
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
     * Unlike AD.setOpAt, this setter takes a long, so any value of the field can be set.
     */
    public void setOpAt(long opAt) {
        this.opAt = opAt;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }
}
