/*
 * Cart contract: the model pages the cart contents and deletes a line or changes its quantity, and
 * the view gets an adapter and price updates.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.shoppingCartList.JsonRootBean;
import com.eltetor.app.mvp.ui.adapter.MallShoppingCartAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface MallShoppingCartContract {
    interface View extends IView {
        void setAdapter(MallShoppingCartAdapter adapter);

        /**
         * updatePrice is overloaded on boolean and int, so the argument type alone decides which
         * update runs.
         */
        void updatePrice(boolean state);

        void updatePrice(int price);
    }

    interface Model extends IModel {
        /**
         * JsonRootBean here is the cart type from the shoppingCartList package, not the address
         * list type of the same name.
         */
        Observable<JsonRootBean> getShoppingCharList(String userId,int pageNo);               //获取购物车列表


        Observable<String> delshopcar(String userid, String id);    //删除商品

        Observable<String> editshopcar(String userid, String id, int goodsnum);   //修改购物车商品数量
    }

}
