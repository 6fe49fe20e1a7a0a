/*
 * Base class for the recommend row providers. convert binds the header title from the row's
 * template and hourly time and registers the calendar and broadcast buttons as child clicks; every
 * subclass calls it first, then binds its own slots. showSlots lets subclasses toggle slot
 * visibility by entry count.
 */
package com.eltetor.app.mvp.ui.adapter.recommend;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.eltetor.app.R;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.view.RecommendNewsItemTitleView;

import java.util.List;

public class RecommendBaseItemProvider extends BaseItemProvider<RecommendNews, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, RecommendNews data, int position) {
        RecommendNewsItemTitleView view;
        // Layouts name the title view either recommendNewsTitle or top_view; the first is tried,
        // and the second is used when the first is absent.
        if(helper.getView(R.id.recommendNewsTitle)==null) {
             view= helper.getView(R.id.top_view);
        }else{
             view = helper.getView(R.id.recommendNewsTitle);
        }
        view.bind(data.getTemplate(),data.getHourlytime());
        // These ids are routed to the adapter's child click listener, not to onClick here.
        helper.addOnClickListener(R.id.iv_calendar);
        helper.addOnClickListener(R.id.iv_news_broadcast);
    }

    /**
     * Shows the slots that have an entry (the first count) and hides the rest, so a recycled row
     * keeps no news of a row bound before it.
     */
    protected void showSlots(List<?> items, int count) {
        for (int i = 0; i < items.size(); i++) {
            // Items that are not Views are left untouched; INVISIBLE keeps a hidden slot's space
            // in the layout.
            if (items.get(i) instanceof View) {
                ((View) items.get(i)).setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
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
