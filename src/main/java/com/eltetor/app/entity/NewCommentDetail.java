/*
 * Fully mutable comment or reply: every field has a getter and setter, so it can be parsed or
 * filled on the client. It is the type of both the parent comment and the reply page items in a
 * comment details answer.
 */
package com.eltetor.app.entity;

/**
 * A comment or reply on the comment details screen.
 */
public class NewCommentDetail {
    private String id;
    /** Author nickname. */
    private String cname;
    /** Author avatar URL. */
    private String head;
    private String content;
    /**
     * Time as text in the server's format; nothing here parses or checks it.
     */
    private String creat_time;
    /** Author user id. */
    private String comment_from;
    /** User id replied to. */
    private String comment_to;
    /** Nickname replied to. */
    private String comment_to_name;
    /** Like count. */
    private int praise;
    /** Like state: 0 liked by the current user, 1 not. */
    private int state;
    /** 2 marks a reply to a named user. */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreat_time() {
        return creat_time;
    }

    /**
     * Stores the string as given; no format is enforced.
     */
    public void setCreat_time(String creat_time) {
        this.creat_time = creat_time;
    }

    public String getComment_from() {
        return comment_from;
    }

    public void setComment_from(String comment_from) {
        this.comment_from = comment_from;
    }

    public String getComment_to() {
        return comment_to;
    }

    public void setComment_to(String comment_to) {
        this.comment_to = comment_to;
    }

    public String getComment_to_name() {
        return comment_to_name;
    }

    public void setComment_to_name(String comment_to_name) {
        this.comment_to_name = comment_to_name;
    }

    public int getPraise() {
        return praise;
    }

    /**
     * praise and state change independently. A like toggle must update both, e.g. state 1 with
     * praise 7 becomes state 0 with praise 8.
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

    public int getType() {
        return type;
    }

    /**
     * type does not follow comment_to on its own. A reply to a named user needs type 2 together
     * with comment_to and comment_to_name.
     */
    public void setType(int type) {
        this.type = type;
    }
}
