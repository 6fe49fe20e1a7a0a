/*
 * Binds top-level comments: avatar, nickname, formatted date, praise count and text. A nested
 * vertical list shows the replies through a new CommentReplyAdapter on each bind. Taps on the
 * avatar, the all-replies area and the praise count are reported as child clicks for the host to
 * handle.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.adapter.SpaceItemDecoration;
import com.eltetor.mvp.utils.MvpUtils;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment_new);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Comment comment) {
        ImageView ivHead = baseViewHolder.getView(R.id.iv_video_comments_head);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadCirleHeadImage(mContext, comment.getHead(), ivHead);
        baseViewHolder.setText(R.id.tv_video_comment_nickname, comment.getCname());
        baseViewHolder.setText(R.id.tv_video_comment_date, DateUtil.convertTimeToFormat(comment.getCreat_time()));
        TextView tvPraiseNum = baseViewHolder.getView(R.id.tv_praise_num);
        // A state of 0 marks the praise count selected; any other value clears it.
        tvPraiseNum.setSelected(comment.getState() == 0 ? true : false);
        baseViewHolder.setText(R.id.tv_praise_num, comment.getPraise() + "");
        baseViewHolder.setText(R.id.tv_video_comment_content, comment.getContent());
        RecyclerView rvCommentReply = baseViewHolder.getView(R.id.rv_comment_reply);
        RelativeLayout llLookAll = baseViewHolder.getView(R.id.ll_look_all);
        // getList() must not be null, since its size is read directly. An empty list hides both
        // the replies and the look-all row.
        if (comment.getList().size() > 0) {
            rvCommentReply.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvCommentReply.setLayoutManager(linearLayoutManager);
            CommentReplyAdapter mAdapter = new CommentReplyAdapter();
            rvCommentReply.setAdapter(mAdapter);
            // The spacing decoration is added only when the recycled RecyclerView has none, so
            // repeated binds do not stack gaps of 30 each.
            int itemDecorationCount = rvCommentReply.getItemDecorationCount();
            if (itemDecorationCount == 0) {
                rvCommentReply.addItemDecoration(new SpaceItemDecoration(30));
            }
            mAdapter.setNewData(comment.getList());
            // The look-all row appears only when there are more than two replies: 3 replies show
            // it, 2 hide it.
            llLookAll.setVisibility(comment.getList().size() > 2 ? View.VISIBLE : View.GONE);
        } else {
            rvCommentReply.setVisibility(View.GONE);
            llLookAll.setVisibility(View.GONE);
        }
        // This runs after the look-all visibility is decided, because the margin depends on it:
        // 20dp below the replies when look-all is hidden, 10dp when it is shown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvCommentReply.getLayoutParams();
        if (llLookAll.getVisibility() == View.GONE) {
            layoutParams.setMargins(0, 0, 0, ViewUtil.dp2px(20));
        } else {
            layoutParams.setMargins(0, 0, 0, ViewUtil.dp2px(10));
        }

        /** 设置响应子View的点击事件 */
        //设置头像的点击（需要跳转）
        baseViewHolder.addOnClickListener(R.id.iv_video_comments_head);
        //设置全部回复的点击
        baseViewHolder.addOnClickListener(R.id.ll_all_content);
        baseViewHolder.addOnClickListener(R.id.tv_praise_num);
    }
}
