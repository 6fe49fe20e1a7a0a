/*
 * Defines product detail: the Model loads ShoppingDetails by goods id and the user's Address, adds
 * goods to the cart and fetches the cart count as a String. The View shows the details, the
 * default address and the cart number as an int, so the count needs converting between the two.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface ShoppingDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showShoppingDetails(ShoppingDetails details);

        void defaultAddress(Address address);

        void updatShoppingCartNum(int num);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ShoppingDetails> getShoppingDetails(String goodsId);

        Observable<Address> getAddress(String userID);

        Observable<String> addShoppingCart(String userID, String goodsID);

        Observable<String> getShoppingCharNum(String userID);
    }
}
