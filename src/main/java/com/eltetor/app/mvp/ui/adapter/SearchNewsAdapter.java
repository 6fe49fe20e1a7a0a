/*
 * A multi-type RecyclerView adapter for news search results. Item types 1 to 4 each map to their
 * own layout. convert first loads images for types 1, 3 and 4, then fills the title, source and
 * time for any type, colouring the search term in the title red. setSearchContent has to be called
 * before rows are bound, because the title check reads the term.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.mvp.base.App;

public class SearchNewsAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {

    /**
     * The current search term. It must be non-null before binding an item with a title, since
     * String.contains(null) throws NullPointerException.
     */
    String searchContent;

    public SearchNewsAdapter() {
        // Starts with no data; each addItemType call maps a News item type to the layout used for
        // it.
        super(null);
        addItemType(2, R.layout.item_search_news_no_picture);
        addItemType(1, R.layout.item_search_news_collect);
        addItemType(3, R.layout.item_search_news_three_picture);
        addItemType(4, R.layout.item_search_news_big_picture);
    }

    @Override
    protected void convert(BaseViewHolder holder, News item) {
        switch (holder.getItemViewType()) {
            case 1:
                // Type 1 loads its image only when the URL is non-null, while types 3 and 4 load
                // without that check.
                if (item.getImg() != null) {
                    ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.imageView));
                }
                break;
            case 3:
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.iv_image_left));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg1(), (ImageView) holder.getView(R.id.iv_image_mid));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg2(), (ImageView) holder.getView(R.id.iv_image_right));
                break;
            case 4:
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.imageView));
                break;

            default:
                break;
        }
        if (!EmptyUtil.isEmpty(item.getTitle())) {
            String title = item.getTitle();
            // When the title holds the term, the title, term and red colour are passed to
            // StringUtil.partTextViewColor; e.g. title "Rain in the city" with term "city" takes
            // this branch.
            if (title.contains(searchContent)) {
                TextView tv_title = holder.getView(R.id.tv_title);
                StringUtil.partTextViewColor(tv_title, item.getTitle(), searchContent, tv_title.getContext().getResources().getColor(R.color.red));
            } else {
                holder.setText(R.id.tv_title, item.getTitle());
            }
        }
        // Source and time are set only when present; the empty quotes turn the source into a
        // String.
        if (!EmptyUtil.isEmpty(item.getSource())) {
            holder.setText(R.id.tv_source, "" + item.getSource());
        }
        if (!EmptyUtil.isEmpty(item.getCreatetime())) {
            holder.setText(R.id.tv_time, DateUtil.convertTimeToFormat(item.getCreatetime()));
        }

        // Clicks on the title reach the adapter's child-click listener rather than the item-click
        // listener.
        holder.addOnClickListener(R.id.tv_title);

    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
