/*
 * Binds rows of view type 3: the template background plus two news slots, item1 and item2, filled
 * in list order. A slot without an entry is hidden, and the slot bound to the final entry is told
 * it is last.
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
        viewType = 3,
        layout = R.layout.item_recommend_news_two_news_one_picture)

public class TwoNewsOnePictureItemProvider extends RecommendBaseItemProvider {
    /**
     * This list is kept across binds of every row of this type; each convert clears it first, so
     * views from another row are never bound.
     */
    List<ItemViewInterface> items=new ArrayList<>();
    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);

        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext
                ,NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()),ivRecommendBg);

        items.clear();
        items.add(helper.getView(R.id.item1));
        items.add(helper.getView(R.id.item2));
        showSlots(items, data.getList().size());

        for (int i=0;i<data.getList().size();i++){
            // With one entry, item1 gets last=true and item2 is hidden; with two entries, only
            // item2 gets true.
            boolean last=i==data.getList().size()-1;
            // Slots that EmptyUtil.isEmpty reports are skipped.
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
