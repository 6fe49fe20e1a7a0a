/*
 * Binds the one-picture card with extra news in a horizontal scroller, for view type 13. After
 * loading the template background, it puts the first news entry into item1 with isLast false.
 * Every later entry goes into a new RecommendNewsBottomScrollAdapter on rv_recommend_news. Clicks
 * do nothing, and long clicks are left unhandled.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.annotation.ItemProviderTag;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.mvp.ui.adapter.RecommendNewsBottomScrollAdapter;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.NetImageUrlUtil;
import com.eltetor.mvp.utils.MvpUtils;

import java.util.ArrayList;
import java.util.List;

@ItemProviderTag(viewType = 13, layout = R.layout.item_recommend_news_more_news_one_picture)
public class MoreNewsOnePictureItemProvider extends RecommendBaseItemProvider {

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        super.convert(helper, data, position);
        ImageView ivRecommendBg = helper.getView(R.id.iv_recommend_bg);
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadNoPlaceholderNoReuseImage(mContext, NetImageUrlUtil.getNewsBgUrl(data.getTemplate().getBgImgs()), ivRecommendBg);

        List<News> dataList = data.getList();
        if (dataList.size()>0) {
            ItemViewInterface view1 = helper.getView(R.id.item1);
            view1.bind(data.getList().get(0), null, mContext, false);

            // Copies entries from index 1 on: with 5 news, item1 shows news 0 and the scroller
            // gets news 1 to 4.
            List<News> scrollList = new ArrayList<>();
            if (dataList.size()>1){
                for (int i=1;i<dataList.size();i++){
                    scrollList.add(dataList.get(i));
                }
                if (scrollList.size()>0){
                    RecyclerView rvRecommendNews = helper.getView(R.id.rv_recommend_news);
                    // A fresh layout manager and adapter are set on every bind, so a recycled
                    // holder never shows the previous card's entries.
                    rvRecommendNews.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                    RecommendNewsBottomScrollAdapter mAdapter = new RecommendNewsBottomScrollAdapter();
                    rvRecommendNews.setAdapter(mAdapter);
                    mAdapter.setNewData(scrollList);
                }
            } else {
                RecyclerView rvRecommendNews = helper.getView(R.id.rv_recommend_news);
                // With a single news entry the adapter is removed, clearing scroll items left on a
                // recycled holder. An empty list skips all of this and leaves the scroller
                // untouched.
                rvRecommendNews.setAdapter(null);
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
