/*
 * Binds one comment per item_comment row. The commenter's head is loaded through the app's image
 * loader, and the comment text goes to an MTextView that controls the row's look-all view.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.MTextView;
import com.eltetor.mvp.utils.MvpUtils;

/**
 * Comment row of a community post or of a comment's replies: head, name, time and the folded
 * text with its "look all" link.
 */
public class OldCommentAdapter extends BaseQuickAdapter<OldComment, BaseViewHolder> {

    public OldCommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldComment comment) {
        ImageView head = helper.getView(R.id.iv_video_comments_head);
        // Rows are recycled, so the default head must be set explicitly; otherwise a row could
        // keep the previous commenter's image.
        if (EmptyUtil.isEmpty(comment.getCommentIsreviewerHead())) {
            head.setImageResource(R.drawable.ic_default_head);
        } else {
            MvpUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext, comment.getCommentIsreviewerHead(), head);
        }
        helper.setText(R.id.tv_video_comment_nickname, comment.getCommentIsreviewerCname());
        // The raw comment time is formatted by DateUtil.convertTimeToFormat, not shown as is.
        helper.setText(R.id.tv_video_comment_date, DateUtil.convertTimeToFormat(comment.getCommentTime()));
        MTextView content = helper.getView(R.id.tv_video_comment_content);
        content.setMText(comment.getCommentText());
        // The look-all view is looked up in the same row, so each MTextView drives only its own
        // row's link.
        content.setTextView((TextView) helper.getView(R.id.tv_look_all));
    }
}
