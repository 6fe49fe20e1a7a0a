/*
 * Binds the eight-slot, no-picture recommendation card for view type 12. Each bind loads the
 * template background and collects the eight slots in a fixed order: top, two middle rows, then
 * bottom, left before right. It hands them and the news count to showSlots, then binds news i into
 * slot i.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.eltetor.app.R;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.utils.MvpUtils;

import java.util.ArrayList;
import java.util.List;

@ItemProviderTag(viewType = 12, layout = R.layout.item_recommend_news_eight_news_no_picture)
public class EightNewsNoPictureItemProvider extends RecommendBaseItemProvider {

    /**
     * Shared by every bind of this provider, so it is refilled with the current holder's views
     * each time.
     */
    List<ItemViewInterface> items = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);
        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext, NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()), ivRecommendBg);
        // Without clearing, slots from an earlier holder would stay at the front and receive the
        // new data.
        items.clear();
        items.add((ItemViewInterface) helper.getView(R.id.item_left_top));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_top));
        items.add((ItemViewInterface) helper.getView(R.id.item_left_middle1));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_middle1));
        items.add((ItemViewInterface) helper.getView(R.id.item_left_middle2));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_middle2));
        items.add((ItemViewInterface) helper.getView(R.id.item_left_bottom));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_bottom));
        showSlots(items, data.getList().size());

        for (int i=0;i<data.getList().size();i++){
            // Only the final entry is flagged: with 3 entries, slot 2 gets isLast true, and slots
            // 0 and 1 get false.
            boolean isLast = i==data.getList().size()-1;
            // Slots that EmptyUtil reports empty are skipped, but i still advances, so later news
            // keeps its slot index.
            if (EmptyUtil.isEmpty(items.get(i))){
                continue;
            }
            items.get(i).bind(data.getList().get(i), null, mContext,isLast);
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
