/*
 * Carries one comment record: ids and integer codes, text and time, like and reply counts, data on
 * the commenter and on the person replied to, the viewer's interaction flags, and lists of Likes
 * and Picture objects. Some accessor pairs with different names share one field, so head, cname,
 * text and ctime can each be written through either of two names and read back through either. All
 * other members are plain fields with a getter and a setter. Every field is a reference type, so
 * an unset value is null rather than zero.
 */
package com.eltetor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 观点实体类
 *
 */
public class OldComment implements Serializable {
    private String id;
    /**
     * These are boxed Integers, so a caller unboxing an unset one into an int gets a
     * NullPointerException.
     */
    private Integer commentId;
    private Integer commentModular;
    private Integer commentType;
    private Integer commentState;
    /**
     * Shared by getText/setText and getCommentText/setCommentText; the last write through either
     * name wins.
     */
    private String text;
    /**
     * Shared by getCtime/setCtime and getCommentTime/setCommentTime, and kept as an unparsed
     * String.
     */
    private String ctime;
    private Integer commentLikes;
    private Integer commentNextcomment;
    private String commentIsreviewerHead;
    private String commentIsreviewerUserId;
    private String commentQuiltreviewerCname;
    private String commentQuiltreviewerHead;
    private String commentQuiltreviewerUserId;

    /**
     * Shared by getHead/setHead and getCommentIsreviewerHead/setCommentIsreviewerHead, so both
     * names always read the same value.
     */
    private String head;
    /**
     * A String, unlike the Integer count fields, so it must be parsed before any arithmetic.
     */
    private String replycount;
    /**
     * Shared by getCname/setCname and getCommentIsreviewerCname/setCommentIsreviewerCname.
     */
    private String cname;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getReplycount() {
        return replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public Integer getIsComment() {
        return isComment;
    }

    public void setIsComment(Integer isComment) {
        this.isComment = isComment;
    }

    public List<Likes> getLikes() {
        return likes;
    }

    public void setLikes(List<Likes> likes) {
        this.likes = likes;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    /**
     * Integer flags for the current viewer's actions; each holds whatever value was set, or null
     * if none was.
     */
    private Integer isLike;
    private Integer isCollect;
    private Integer isShare;
    private Integer isComment;
    /**
     * Lists are stored by reference, so a caller that changes the list returned by getLikes or
     * getPictures changes this object's data too.
     */
    private List<Likes> likes;
    private List<Picture> pictures;

    /**
     * Reads head, so it always returns the same value as getHead.
     */
    public String getCommentIsreviewerHead() {
        return head;
    }

    /**
     * Writes head, replacing any value set earlier through setHead.
     */
    public void setCommentIsreviewerHead(String commentIsreviewerHead) {
        this.head = commentIsreviewerHead;
    }
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * Reads cname, the same value getCname returns.
     */
    public String getCommentIsreviewerCname() {
        return cname;
    }

    public void setCommentIsreviewerCname(String commentIsreviewerCname) {
        this.cname = commentIsreviewerCname;
    }

    public String getCommentIsreviewerUserId() {
        return commentIsreviewerUserId;
    }

    public void setCommentIsreviewerUserId(String commentIsreviewerUserId) {
        this.commentIsreviewerUserId = commentIsreviewerUserId;
    }

    public String getCommentQuiltreviewerCname() {
        return commentQuiltreviewerCname;
    }

    public void setCommentQuiltreviewerCname(String commentQuiltreviewerCname) {
        this.commentQuiltreviewerCname = commentQuiltreviewerCname;
    }

    public String getCommentQuiltreviewerHead() {
        return commentQuiltreviewerHead;
    }

    public void setCommentQuiltreviewerHead(String commentQuiltreviewerHead) {
        this.commentQuiltreviewerHead = commentQuiltreviewerHead;
    }

    public String getCommentQuiltreviewerUserId() {
        return commentQuiltreviewerUserId;
    }

    public void setCommentQuiltreviewerUserId(String commentQuiltreviewerUserId) {
        this.commentQuiltreviewerUserId = commentQuiltreviewerUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getCommentModular() {
        return commentModular;
    }

    public void setCommentModular(Integer commentModular) {
        this.commentModular = commentModular;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public Integer getCommentState() {
        return commentState;
    }

    public void setCommentState(Integer commentState) {
        this.commentState = commentState;
    }

    /**
     * Reads text, the same field getText returns.
     */
    public String getCommentText() {
        return text;
    }

    public void setCommentText(String commentText) {
        this.text = commentText;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Reads ctime, the same value getCtime returns.
     */
    public String getCommentTime() {
        return ctime;
    }

    public void setCommentTime(String commentTime) {
        this.ctime = commentTime;
    }

    public Integer getCommentLikes() {
        return commentLikes;
    }

    public void setCommentLikes(Integer commentLikes) {
        this.commentLikes = commentLikes;
    }

    public Integer getCommentNextcomment() {
        return commentNextcomment;
    }

    public void setCommentNextcomment(Integer commentNextcomment) {
        this.commentNextcomment = commentNextcomment;
    }
}
