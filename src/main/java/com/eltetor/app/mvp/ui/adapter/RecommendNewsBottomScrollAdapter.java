/*
 * Binds each news item into a no-picture news view and labels it with a one-based position counter
 * over the whole data set.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.view.RecommendOneNewsNoPictureItemView;

public class RecommendNewsBottomScrollAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public RecommendNewsBottomScrollAdapter() {
        super(R.layout.include_item_one_news_no_picture_child);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, News item) {
        RecommendOneNewsNoPictureItemView recommendOneNewsNoPictureItemView=baseViewHolder.getView(R.id.recommend_one_news_no_picture_item_view);
        recommendOneNewsNoPictureItemView.bind(item,null,mContext,false);

        int allNewsSize=getData().size();
        TextView tv_scroll_position=baseViewHolder.getView(R.id.tv_scroll_position);
        // For example, the item at layout position 2 of five shows "3/5".
        tv_scroll_position.setText((baseViewHolder.getLayoutPosition()+1)+"/"+allNewsSize);
    }
}
