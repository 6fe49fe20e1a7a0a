/*
 * Backs a ListView of comments: each row is inflated once from item_comment, its child views are
 * cached in a ViewHolder stored as the view's tag, and then the row is filled from the Comment at
 * that position. setNewData replaces the list and addData extends it, and both trigger a redraw
 * through notifyDataSetChanged.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.MTextView;
import com.eltetor.mvp.base.App;

import java.util.List;

public class CommentListViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Comment> dataList;
    private Context mContext;

    public CommentListViewAdapter(Context context, List<Comment> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getView is never asked for a position in a
        // missing list.
        return EmptyUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    public void setNewData(List<Comment> commentList) {
        // The adapter keeps the caller's list reference instead of copying it, so later changes to
        // that list show up on the next redraw.
        this.dataList = commentList;
        notifyDataSetChanged();
    }

    public void addData(List<Comment> commentList) {
        // Appends into the same list instance given at construction or to setNewData, so that
        // caller's list changes too; the list must be non-null and modifiable.
        this.dataList.addAll(commentList);
        notifyDataSetChanged();
    }

    public List<Comment> getDataList() {
        return dataList;
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("MyListViewBase", "getView " + position + " " + convertView);

        ViewHolder holder = null;
        // Without a recycled row, a new one is inflated and its child lookups are stored once in
        // the tag. Otherwise the cached holder is reused, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_comment, null);
            holder = new ViewHolder();
            holder.tv_comment = (MTextView) convertView.findViewById(R.id.tv_video_comment_content);
            holder.tv_look_all = (TextView) convertView.findViewById(R.id.tv_look_all);

            holder.tv_video_comment_nickname = (TextView) convertView.findViewById(R.id.tv_video_comment_nickname);
            holder.tv_video_comment_date = (TextView) convertView.findViewById(R.id.tv_video_comment_date);
            holder.iv_video_comments_head = (ImageView) convertView.findViewById(R.id.iv_video_comments_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Comment comment = dataList.get(position);
        holder.tv_comment.setMText(comment.getCommentText());
        holder.tv_comment.setTextView(holder.tv_look_all);
        // When the head image value is empty, the ImageView is left untouched, so a recycled row
        // keeps whatever image it showed before.
        if (!EmptyUtil.isEmpty(comment.getCommentIsreviewerHead())) {
            ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, comment.getCommentIsreviewerHead(), holder.iv_video_comments_head);
        }
        holder.tv_video_comment_nickname.setText(comment.getCommentIsreviewerCname());
        holder.tv_video_comment_date.setText(DateUtil.convertTimeToFormat(comment.getCommentTime()));
        return convertView;
    }

}
