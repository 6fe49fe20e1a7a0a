/*
 * A ListView adapter that lists shopping-cart lines on a settlement screen. Each row reads the
 * goods object of a cart line and shows its main picture, title, weight and price, plus the
 * quantity from the line itself.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.R;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

import java.util.List;

public class ShoppingSettlementAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount calls size on it directly.
     */
    List<com.eltetor.app.entity.shoppingCartList.List> mallList;

    public ShoppingSettlementAdapter(List<com.eltetor.app.entity.shoppingCartList.List> mallList) {
        this.mallList = mallList;
    }

    @Override
    public int getCount() {
        // One row per cart line; a null list throws NullPointerException here.
        return mallList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder hoder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_shopping_settlement, null);
            hoder = new ViewHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }
        com.eltetor.app.entity.shoppingCartList.List mall = mallList.get(position);
        // The image is loaded only when the main picture URL is non-empty; otherwise the view
        // keeps whatever the recycled row last showed.
        if (!EmptyUtil.isEmpty(mall.getObject().getMainpic())) {
            ((App) parent.getContext().getApplicationContext()).getAppComponent().imageLoader().loadImage(parent.getContext(), mall.getObject().getMainpic(), hoder.icon, true);
        }
        hoder.goodsTitle.setText(mall.getObject().getTitle());
        hoder.goodsWeight.setText(mall.getObject().getWeight());
        // A currency sign is put before the price; e.g. a price of 12.5 shows "￥12.5".
        hoder.price.setText("￥" + mall.getObject().getPrice());
        // The quantity follows a cross sign; e.g. 3 goods show "✖3".
        hoder.shoppingCartNum.setText("✖" + mall.getGoodsnum());

        return convertView;
    }

    /**
     * Holds the row's child views, stored as the convertView tag so a recycled row skips the
     * lookups.
     */
    class ViewHoder {
        private TextView shoppingCartNum;
        private ImageView icon;
        private TextView goodsTitle;
        private TextView goodsWeight;
        private TextView price;

        public ViewHoder(View convertView) {
            shoppingCartNum = (TextView) convertView.findViewById(R.id.shopping_cart_num);
            icon = (ImageView) convertView.findViewById(R.id.shopping_cart_icon);
            goodsTitle = (TextView) convertView.findViewById(R.id.shopping_cart_goods_title);
            goodsWeight = (TextView) convertView.findViewById(R.id.shopping_cart_goods_weight);
            price = (TextView) convertView.findViewById(R.id.shopping_cart_price);

        }
    }
}
