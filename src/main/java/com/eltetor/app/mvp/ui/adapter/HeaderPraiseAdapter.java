/*
 * Shows the round avatars of users who liked a topic, one image for each Likes entry.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Likes;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.http.imageloader.ImageLoader;

/**
 * desc : 话题点赞
 */
public class HeaderPraiseAdapter extends BaseQuickAdapter<Likes, BaseViewHolder> {
    public HeaderPraiseAdapter() {
        // The adapter starts without data; items arrive later through the base adapter's data
        // methods.
        super(R.layout.item_header_praise, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Likes likes) {
        ImageLoader imageLoader = ((App) mContext.getApplicationContext()).getAppComponent().imageLoader();
        // The circular variant of the loader draws each head.
        imageLoader.loadCirleHeadImage(mContext, likes.getUserHead(), (ImageView) baseViewHolder.getView(R.id.iv_header_item_tie_comment));
    }
}
