/*
 * Binds the four-slot, two-picture recommendation card for view type 8, with slots item1,
 * item_left, item_right_top, item_right_bottom. After the base binding and background load, the
 * slots and news count go to showSlots. News i is bound to slot i, with only the last entry
 * flagged isLast. Clicks do nothing, and long clicks return false.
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

@ItemProviderTag(viewType = 8, layout = R.layout.item_recommend_news_four_news_two_picture)
public class FourNewsTwoPictureItemProvider extends RecommendBaseItemProvider {

    /**
     * Instance field rebuilt on every bind; clearing it first keeps slot indices matched to this
     * holder.
     */
    List<ItemViewInterface> items = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);
        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext, NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()), ivRecommendBg);
        items.clear();
        items.add((ItemViewInterface) helper.getView(R.id.item1));
        items.add((ItemViewInterface) helper.getView(R.id.item_left));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_top));
        items.add((ItemViewInterface) helper.getView(R.id.item_right_bottom));
        showSlots(items, data.getList().size());

        for (int i=0;i<data.getList().size();i++){
            // With 4 entries, item_right_bottom is the one bound as last.
            boolean isLast = i==data.getList().size()-1;
            // Skipping an empty slot drops its news entry rather than moving it to the next slot.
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
