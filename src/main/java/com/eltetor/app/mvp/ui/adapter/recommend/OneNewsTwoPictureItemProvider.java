/*
 * Binds rows of view type 2. After the shared header setup, it loads the template's background
 * image into iv_recommend_bg and binds only the first news entry into item1. Clicks do nothing,
 * and long clicks return false, so they are not consumed.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.utils.MvpUtils;

@ItemProviderTag(
        viewType = 2,
        layout = R.layout.item_recommend_news_one_news_two_picture)
public class OneNewsTwoPictureItemProvider extends RecommendBaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);

        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext
                ,NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()),ivRecommendBg);

        // Only index 0 is ever bound; with an empty list, item1 is not bound at all.
        if(data.getList().size()>0) {
            ItemViewInterface view1 = helper.getView(R.id.item1);
            // The last flag is always true because this layout has a single news slot.
            view1.bind((News) data.getList().get(0),null, mContext,true);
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
