/*
 * Renders one comment or reply as a single line of text in which the author's name is drawn in a
 * highlight colour, along with the @target when the comment is a reply.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.StringUtil;

import java.util.ArrayList;

/**
 * 评论回复
 */

public class CommentReplyAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {


    public CommentReplyAdapter() {
        super(R.layout.item_comment_reply);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Comment comment) {
        TextView tvCommentReply = baseViewHolder.getView(R.id.tv_comment_reply);
        // A missing name is replaced by a fixed placeholder, and that placeholder is written back
        // into the comment object, so later reads of the same item see it too.
        if (EmptyUtil.isEmpty(comment.getCname())) {
            comment.setCname("TTZX_UNNAME");
        }
        if (!EmptyUtil.isEmpty(comment.getComment_to_name())) {//如果是评论回复
            // For author A, target B and content hi the text reads A回复@B:  hi, and both A and @B
            // get the highlight colour.
            String strContent = comment.getCname() + "回复@" + comment.getComment_to_name() + ":  " + comment.getContent();
            ArrayList<String> listStr = new ArrayList<>();
            listStr.add(comment.getCname());
            listStr.add("@" + comment.getComment_to_name());
            StringUtil.partTextViewColor(tvCommentReply, strContent, listStr, tvCommentReply.getContext().getResources().getColor(R.color.color_2f71ff));
        } else {
            String strContent = comment.getCname() + ":  " + comment.getContent();
            StringUtil.partTextViewColor(tvCommentReply, strContent, comment.getCname(), tvCommentReply.getContext().getResources().getColor(R.color.color_2f71ff));
        }

    }
}
