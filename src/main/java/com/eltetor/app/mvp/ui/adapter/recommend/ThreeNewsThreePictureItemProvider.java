/*
 * Binds rows of view type 6: the template background plus up to three picture news slots,
 * item_left, item_right and item_bottom, filled in that order from the row's list. It hides the
 * slots the list does not reach, then binds each entry, flagging the final one as last.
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
        viewType = 6,
        layout = R.layout.item_recommend_news_three_news_three_picture)
public class ThreeNewsThreePictureItemProvider extends RecommendBaseItemProvider {
    /**
     * This list is shared by every row of this type and rebuilt on each convert, so it holds only
     * the current row's slots.
     */
    List<ItemViewInterface> items=new ArrayList<>();
    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);

        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext
                ,NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()),ivRecommendBg);

        items.clear();
        items.add(helper.getView(R.id.item_left));
        items.add(helper.getView(R.id.item_right));
        items.add(helper.getView(R.id.item_bottom));
        showSlots(items, data.getList().size());

        for (int i=0;i<data.getList().size();i++){
            // With three entries, only item_bottom receives last=true; with one entry, item_left
            // does, and the other two slots are hidden.
            boolean last=i==data.getList().size()-1;
            // Slots that EmptyUtil.isEmpty flags are skipped.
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
