/*
 * Comment record that is mostly read-only. cname, praise and state have setters, so a screen can
 * update a shown comment in place. Replies nest as Comment objects of the same shape.
 */
package com.eltetor.app.entity;

import java.util.List;

/**
 * A comment of an article or video (AppService.getCommendList), with its replies in list.
 * getCommentText, getCommentTime, getCommentIsreviewerCname and getCommentIsreviewerHead read
 * content, creat_time, cname and head.
 */
public class Comment {
    private String id;
    /** Author user id. */
    private String comment_from;
    /** Author nickname. */
    private String cname;
    /** Author avatar URL. */
    private String head;
    /** Nickname replied to; empty for a top-level comment. */
    private String comment_to_name;
    private String content;
    private String creat_time;
    /** Like count. */
    private int praise;
    /** Like state: 0 liked by the current user, 1 not. */
    private int state;
    /**
     * Each reply uses the same type, so code walking replies sees the same fields. The list is
     * null when the server omits it.
     */
    private List<Comment> list;

    public String getId() {
        return id;
    }

    public String getComment_from() {
        return comment_from;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCommentIsreviewerCname() {
        return cname;
    }

    public String getHead() {
        return head;
    }

    public String getCommentIsreviewerHead() {
        return head;
    }

    public String getComment_to_name() {
        return comment_to_name;
    }

    public String getContent() {
        return content;
    }

    public String getCommentText() {
        return content;
    }

    public String getCreat_time() {
        return creat_time;
    }

    public String getCommentTime() {
        return creat_time;
    }

    public int getPraise() {
        return praise;
    }

    /**
     * Setting praise does not touch state. A like toggle has to change both, e.g. liking from
     * state 1 with praise 4 means state 0 and praise 5.
     */
    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Comment> getList() {
        return list;
    }
}
