/*
 * Binds a list of saved news items (NewNews) through a multi-type quick adapter that picks a
 * layout from the item type. Type 1 is a small picture, type 2 is text only, and types 3 and 4
 * both use a three-picture layout. convert loads the pictures for types 1, 3 and 4 through the
 * app's image loader. It then sets title, source and time for every type, each only when
 * non-empty.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

public class NewsCollectAdapter extends BaseMultiItemQuickAdapter<NewNews, BaseViewHolder> {
    public NewsCollectAdapter() {
        super(null);
        addItemType(2, R.layout.item_news_collect_no_picture);
        addItemType(1, R.layout.item_news_collect);
        addItemType(3, R.layout.item_news_collect_three_picture);
        // Types 3 and 4 share one layout, but convert fills them differently: three pictures for
        // type 3 and one for type 4.
        addItemType(4, R.layout.item_news_collect_three_picture);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewNews item) {
        // Type 2 has no case here, so text-only rows get only the fields set after the switch.
        switch (holder.getItemViewType()) {
            case 1:
                //小图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext,
                        item.getImg(),
                        (ImageView) holder.getView(R.id.imageView));
                break;
            case 3:
                //三图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.iv_image_left));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg1(), (ImageView) holder.getView(R.id.iv_image_mid));
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg2(), (ImageView) holder.getView(R.id.iv_image_right));
                break;
            case 4:
                //大图
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.imageView));
                break;
        }
        if (!EmptyUtil.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_title, item.getTitle());
        }
        if (!EmptyUtil.isEmpty(item.getSource())) {
            holder.setText(R.id.tv_source, item.getSource() + "");
        }
        if (!EmptyUtil.isEmpty(item.getCreatetime())) {
            // The raw create time is formatted through DateUtil before display.
            holder.setText(R.id.tv_time, DateUtil.convertTimeToFormat(item.getCreatetime()));
        }
    }
}
