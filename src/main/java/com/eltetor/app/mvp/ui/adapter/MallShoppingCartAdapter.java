/*
 * Binds shopping-cart rows, each showing a goods picture, title, weight, price, quantity and a
 * selection box. User actions are forwarded to a PriceListener owned by the host. Ticking the box
 * updates the row's model and reports the line total. The plus and minus buttons only request a
 * new quantity, which leaves the host to change goodsnum and refresh.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltetor.app.R;
import com.eltetor.app.entity.shoppingCartList.List;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.http.imageloader.ImageLoader;

/**
 * The item type List is the cart entity, not java.util.List.
 */
public class MallShoppingCartAdapter extends BaseQuickAdapter<List, BaseViewHolder> {


    public MallShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
    }

    private PriceListener priceListener;

    @Override
    protected void convert(BaseViewHolder helper, List item) {

        String mainpic = item.getObject().getMainpic();
        ImageView icon = helper.getView(R.id.shopping_cart_icon);
        if (!EmptyUtil.isEmpty(mainpic)) {
            ImageLoader imageLoader = ((App) mContext.getApplicationContext()).getAppComponent().imageLoader();
            imageLoader.loadImage(mContext, mainpic, icon, true);
        } else {
            // Cleared so a recycled row does not keep the previous goods picture.
            icon.setImageDrawable(null);
        }

        helper.setText(R.id.shopping_cart_goods_title, item.getObject().getTitle());
        helper.setText(R.id.shopping_cart_goods_weight, item.getObject().getWeight());
        helper.setText(R.id.shopping_cart_price, String.valueOf(item.getObject().getPrice()));
        helper.setText(R.id.shopping_cart_goods_numbers, String.valueOf(item.getGoodsnum()));

        CheckBox checkBox = helper.getView(R.id.shopping_cart_check_box);
        // The old listener is removed before setChecked; otherwise, restoring the box on a
        // recycled row would fire the listener bound to a different item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheckBox());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheckBox(isChecked);
                if (priceListener != null) {
                    // Reports the line total, price times quantity, together with the new state;
                    // for example 12.5 × 3 = 37.5.
                    priceListener.setPriceListener(item.getObject().getPrice() * item.getGoodsnum(), isChecked, item);
                }
            }
        });

        ImageView goodsDelete = helper.getView(R.id.shopping_cart_goods_delete);
        goodsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity below 1 is never requested, so at 1 the minus button does nothing.
                if (item.getGoodsnum() > 1) {
                    priceListener.shoppingNumChangedListener(item.getGoodsnum() - 1, item.getGoodsid(), item);
                }

            }
        });

        ImageView goodsAdd = helper.getView(R.id.shopping_cart_goods_add);
        goodsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for one more. setPriceListener must have been called before the plus or
                // minus button is tapped, since these handlers call the listener directly.
                priceListener.shoppingNumChangedListener(item.getGoodsnum() + 1, item.getGoodsid(), item);
            }
        });
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Host callbacks: setPriceListener carries a checked row's total, and
     * shoppingNumChangedListener carries a requested quantity along with the goods id.
     */
    public interface PriceListener {
        void setPriceListener(double price, boolean isCheck, List objects);

        void shoppingNumChangedListener(int number, String id, List objects);
    }
}
