/*
 * Binds News items as banner rows. The banner image URL goes to the application-wide image loader,
 * and taps on the image are reported as child clicks.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

/**
 * Banner image row. The list passed to the constructor is handed to the superclass.
 */
public class Banneradapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public Banneradapter(@Nullable List<News> data) {
        super(R.layout.item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        // No load is started when bannerimg is empty.
        if (!EmptyUtil.isEmpty(item.getBannerimg())) {
            ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, item.getBannerimg(), (ImageView) helper.getView(R.id.imageView));
        }
        // The click target is registered for every item, whether or not an image was loaded.
        helper.addOnClickListener(R.id.imageView);
    }
}
