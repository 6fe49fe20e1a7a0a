/*
 * One reading-history row: the server sets id, article id, title and read time, and the list
 * screen sets the day header text, the header flag and the edit-mode tick.
 */
package com.eltetor.app.entity;

/**
 * One entry of the reading history (ReadRecordService.getReadRecordList). timeExplain,
 * showTime and cbTag are filled on the client.
 */
public class ReadRecord {
    private String id;
    /** Id of the article read. */
    private String newid;
    private String title;
    /** Read time "yyyy-MM-dd HH:mm:ss". */
    private String createtime;
    /** Day header text. */
    private String timeExplain;
    /** Whether the row shows its day header. */
    private boolean showTime;
    /** Whether the row is ticked in edit mode. */
    private boolean cbTag;

    /**
     * This is the history entry's own id, distinct from newid, the id of the article that was
     * read.
     */
    public String getId() {
        return id;
    }

    public String getNewid() {
        return newid;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTimeExplain() {
        return timeExplain;
    }

    /**
     * The day header text is null and showTime is false until these setters are called, so a row
     * that was never grouped shows no header.
     */
    public void setTimeExplain(String timeExplain) {
        this.timeExplain = timeExplain;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isCbTag() {
        return cbTag;
    }

    /**
     * cbTag starts false, so a freshly loaded row is unticked.
     */
    public void setCbTag(boolean cbTag) {
        this.cbTag = cbTag;
    }
}
