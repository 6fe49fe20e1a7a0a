/*
 * Binds each Mall to an item_mall row, loading its main picture through the app's image loader.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.utils.MvpUtils;

/**
 * Product row of the mall list: picture, title, price and the add-to-cart button (reported as an
 * item child click).
 */
public class OldMallAdapter extends BaseQuickAdapter<Mall, BaseViewHolder> {

    public OldMallAdapter() {
        super(R.layout.item_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mall item) {
        helper.setText(R.id.mall_explain, item.getTitle());
        // Price is shown as String.valueOf of the raw value, with no currency or decimal
        // formatting.
        helper.setText(R.id.mall_price, String.valueOf(item.getPrice()));
        ImageView icon = helper.getView(R.id.mall_icon);
        if (!EmptyUtil.isEmpty(item.getMainpic())) {
            MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, item.getMainpic(), icon);
        } else {
            // Clearing the drawable keeps a recycled row from showing another product's picture.
            icon.setImageDrawable(null);
        }
        // Registering here sends taps on the button to the item child click listener, not to the
        // row's item click.
        helper.addOnClickListener(R.id.mall_add);
    }
}
