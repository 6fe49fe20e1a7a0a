/*
 * Caches the child views of one comment row; they are filled once when CommentListViewAdapter
 * inflates the row and are reused when the row is recycled.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.view.MTextView;

class ViewHolder {
    public TextView tv_video_comment_nickname;
    public TextView tv_video_comment_date;
    public MTextView tv_comment;
    public TextView tv_look_all;
    public ImageView iv_video_comments_head;
}
