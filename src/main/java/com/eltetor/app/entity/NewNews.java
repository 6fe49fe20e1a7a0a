/*
 * Collected item built on the client through setters. getItemType derives the row layout from
 * which picture URLs are filled instead of a stored code, so setting img, img1 and img2 is what
 * decides the row. Blank checks ignore whitespace, so a URL of spaces counts as missing.
 */
package com.eltetor.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A collected news or video item, built on the client from the object map of a CollectNews or
 * VideoCollect entry.
 * <p>
 * getItemType picks the collect row layout from the pictures present: 3 when img1 and img2 are
 * set (three pictures), 1 when only img is set (one picture), otherwise 2 (no picture).
 */
public class NewNews implements MultiItemEntity {
    private String id;
    private String title;
    private String source;
    private String channelId;
    private String createtime;
    private String keyname;
    private String img;
    private String img1;
    private String img2;
    /** Video URL and cover. */
    private String url;
    private String pic;
    private String time;
    private String htime;
    private String nid;
    private String audio;
    /**
     * Boxed Integer, so an unset count stays null instead of 0.
     */
    private Integer comment;
    private Integer htype;

    @Override
    public int getItemType() {
        // Three pictures need both img1 and img2 non-blank, and img is not checked here, e.g. img1
        // "a", img2 "b" and an empty img give 3.
        if (!isBlank(img1) && !isBlank(img2)) {
            return 3;
        }
        // Reached when img1 or img2 is blank, so a record with img and img1 set but img2 empty
        // gives 1.
        if (!isBlank(img)) {
            return 1;
        }
        // No usable picture, including whitespace-only URLs, gives the text-only layout 2.
        return 2;
    }

    /**
     * Null, empty and whitespace-only strings count alike, e.g. " " is blank, so such a URL never
     * selects a picture layout.
     */
    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setKeyname(String keyname) {
        this.keyname = keyname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHtime(String htime) {
        this.htime = htime;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public void setHtype(Integer htype) {
        this.htype = htype;
    }
}
