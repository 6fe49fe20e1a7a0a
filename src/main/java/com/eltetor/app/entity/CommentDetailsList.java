/*
 * Pairs the parent comment with a page of its replies. children carries both the reply list and
 * the total reply count through ListEntry.
 */
package com.eltetor.app.entity;

/**
 * A comment with one page of its replies (CommentDetailsService.getCommentList).
 */
public class CommentDetailsList {
    /** The comment replied to. */
    private NewCommentDetail father;
    private ListEntry<NewCommentDetail> children;

    public NewCommentDetail getFather() {
        return father;
    }

    public ListEntry<NewCommentDetail> getChildren() {
        return children;
    }
}
