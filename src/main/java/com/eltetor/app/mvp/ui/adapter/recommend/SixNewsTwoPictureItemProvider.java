/*
 * Binds rows of view type 11: a background image plus up to six news slots in three rows of two.
 * Slots are collected in reading order, left then right per row, so entry i of the row's list
 * lands in slot i. Slots past the list size are hidden.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.utils.MvpUtils;

import java.util.ArrayList;
import java.util.List;

@ItemProviderTag(
        viewType = 11,
        layout = R.layout.item_recommend_news_six_news_two_picture)
public class SixNewsTwoPictureItemProvider extends RecommendBaseItemProvider {
    /**
     * This list is reused for every row this provider binds, so each convert clears and refills
     * it, and it holds only the current row's slots.
     */
    List<ItemViewInterface> items=new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);

        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext
                ,NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()),ivRecommendBg);

        items.clear();
        items.add(helper.getView(R.id.item_left_top));
        items.add(helper.getView(R.id.item_right_top));
        items.add(helper.getView(R.id.item_left_middle));
        items.add(helper.getView(R.id.item_right_middle));
        items.add(helper.getView(R.id.item_left_bottom));
        items.add(helper.getView(R.id.item_right_bottom));

        showSlots(items, data.getList().size());

        for (int i=0;i<data.getList().size();i++){
            // Only the final entry gets last=true. With four entries, slot index 3 does, and slots
            // 4 and 5 stay hidden.
            boolean last=i==data.getList().size()-1;
            // Slots that EmptyUtil.isEmpty flags are skipped rather than bound.
            if(!EmptyUtil.isEmpty(items.get(i))) {
                items.get(i).bind((News) data.getList().get(i), null, mContext, last);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, RecommendNews data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, RecommendNews data, int position) {
        return false;
    }
}
