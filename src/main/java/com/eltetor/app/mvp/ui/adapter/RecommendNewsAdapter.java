/*
 * Renders recommended-news blocks in a multi-type list: each item's type picks one of six layouts.
 * convert() gathers that layout's news slot views, binds the block's title header with its
 * template and hourly time, then binds each News entry to its slot in order, marking the last one
 * as the bottom.
 */
package com.eltetor.app.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.ItemViewInterface;
import com.eltetor.app.view.RecommendNewsItemTitleView;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewsAdapter extends BaseMultiItemQuickAdapter<RecommendNews, BaseViewHolder> {
    /**
     * Scratch list of slot views for the row being converted; it is cleared at the start of every
     * convert, so it carries nothing between rows.
     */
    List<ItemViewInterface> items= new ArrayList<>();
    public RecommendNewsAdapter(List<RecommendNews> data) {
        super(data);

        // Each type number here must match a case in convert's switch, which decides how many slot
        // views that layout provides.
        addItemType(0, R.layout.item_recommend_news_big_picture);
        addItemType(3, R.layout.item_recommend_news_three_news);
        addItemType(5, R.layout.item_recommend_news_five_news);
        addItemType(1, R.layout.item_recommend_news_two_news_one_picture);
        addItemType(2, R.layout.item_recommend_news_two_news_two_picture);
        addItemType(4, R.layout.item_recommend_news_four_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendNews item) {

        items.clear();
        // Slots per type: 0 has one, 1 and 2 have two, 3 has three, 4 has four, and 5 has five,
        // always ordered item1, item2, item3, then item_left and item_right. An unlisted type adds
        // no slots.
        switch (helper.getItemViewType()) {
            case 0:
                items.add((ItemViewInterface) helper.getView(R.id.item1));
                break;
            case 1:
                items.add((ItemViewInterface) helper.getView(R.id.item1));
                items.add((ItemViewInterface) helper.getView(R.id.item2));
                break;
            case 2:
                items.add((ItemViewInterface) helper.getView(R.id.item1));
                items.add((ItemViewInterface) helper.getView(R.id.item2));
                break;
            case 3:
                items.add((ItemViewInterface) helper.getView(R.id.item1));
                items.add((ItemViewInterface) helper.getView(R.id.item_left));
                items.add((ItemViewInterface) helper.getView(R.id.item_right));
                break;
            case 4:

                items.add((ItemViewInterface) helper.getView(R.id.item1));
                items.add((ItemViewInterface) helper.getView(R.id.item2));
                items.add((ItemViewInterface) helper.getView(R.id.item_left));
                items.add((ItemViewInterface) helper.getView(R.id.item_right));
                break;
            case 5:
                items.add((ItemViewInterface) helper.getView(R.id.item1));
                items.add((ItemViewInterface) helper.getView(R.id.item2));
                items.add((ItemViewInterface) helper.getView(R.id.item3));
                items.add((ItemViewInterface) helper.getView(R.id.item_left));
                items.add((ItemViewInterface) helper.getView(R.id.item_right));
                break;
        }
        // Clicks on the calendar and broadcast icons are delivered through the adapter's
        // item-child click listener rather than handled here.
        helper.addOnClickListener(R.id.iv_calendar);
        helper.addOnClickListener(R.id.iv_news_broadcast);

        RecommendNewsItemTitleView view;
        // Layouts name the header either recommendNewsTitle or top_view; top_view is used when the
        // first id is not found in this row.
        if(helper.getView(R.id.recommendNewsTitle) == null){
            view = (RecommendNewsItemTitleView) helper.getView(R.id.top_view);
        }else {
            view = (RecommendNewsItemTitleView) helper.getView(R.id.recommendNewsTitle);
        }
        view.bind(item.getTemplate(),item.getHourlytime());
        //新闻项
        for(int i=0;i<item.getList().size();i++){
            boolean isBottom = false;
            // Only the final entry is flagged as bottom; with three entries, i equals 2 at that
            // point.
            if(i == item.getList().size()-1){
                isBottom = true;
            }
            if (!EmptyUtil.isEmpty(items.get(i)))
                items.get(i).bind((News) item.getList().get(i),null,mContext,isBottom);
        }
    }
}
