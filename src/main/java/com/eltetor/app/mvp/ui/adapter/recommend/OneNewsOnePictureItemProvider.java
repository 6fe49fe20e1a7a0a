/*
 * Binds the one-news, one-picture card for view type 1. After the base provider's binding, it
 * loads the template background into iv_recommend_bg and binds the first news entry into item1
 * with isLast true. Clicks do nothing, and long clicks return false, so they are not consumed.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.eltetor.app.R;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.utils.MvpUtils;

@ItemProviderTag(viewType = 1, layout = R.layout.item_recommend_news_one_news_one_picture)
public class OneNewsOnePictureItemProvider extends RecommendBaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);
        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext, NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()), ivRecommendBg);
        // Entries after the first are ignored, and an empty list leaves item1 as it was.
        if (data.getList().size()>0) {
            ItemViewInterface view1 = helper.getView(R.id.item1);
            view1.bind(data.getList().get(0), null, mContext, true);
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
