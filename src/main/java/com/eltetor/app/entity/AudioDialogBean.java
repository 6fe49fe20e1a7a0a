/*
 * Mutable audio item whose fields all have setters, so it can be filled by deserialization or by
 * hand. It implements Serializable so the whole item can be passed between screens; every field is
 * a String, long or boolean, so nothing blocks serialization.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

/**
 * One audio item of the player screen and its list dialog. Serializable: AudioFrequencyActivity
 * receives it as the "adb" extra.
 */
public class AudioDialogBean implements Serializable {
    private String id;
    private String title;
    private String source;
    /** Cover image URL. */
    private String aimg;
    /** File size in megabytes, shown with an "M" suffix. */
    private String asize;
    /** Play length as display text. */
    private String atime;
    /** Audio file URL. */
    private String audio;
    /** Publish time in whole seconds since the epoch; 0 means unknown. */
    private long createFlag;
    private String typename;
    /** Client-side flag: the row that is playing now. */
    private boolean player;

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

    public String getAimg() {
        return aimg;
    }

    public void setAimg(String aimg) {
        this.aimg = aimg;
    }

    public String getAsize() {
        return asize;
    }

    public void setAsize(String asize) {
        this.asize = asize;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public long getCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(long createFlag) {
        this.createFlag = createFlag;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isPlayer() {
        return player;
    }

    public void setPlayer(boolean player) {
        this.player = player;
    }
}
