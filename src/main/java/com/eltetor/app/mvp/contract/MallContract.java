/*
 * Mall contract: the model fetches the cart count and adds goods to the cart, and the view gets
 * the add result and the new count.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Mall;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface MallContract {
    interface View extends IView {
        void addShoppingCartCallBack(Mall result);

        void updatShoppingCartNum(int num);                                 //更新购物车数量
    }

    interface Model extends IModel {
        /**
         * Yields a String while updatShoppingCartNum takes an int, so the text must be parsed
         * before it reaches the view.
         */
        Observable<String> getShoppingCharNum(String userId);               //获取购物车数量

        Observable<String> addShoppingCart(String userId, String goodsId);

    }

}
