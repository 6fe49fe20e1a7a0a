/*
 * Declares the order-confirmation view callbacks and the model requests behind them: opening a
 * payment, checking it, freight and price lookups, the default address and settlement. Each model
 * call returns an RxJava Observable, and the caller reshapes its result for the matching view
 * method.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.Settlement;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface AcknowledgementOfOrderContract {
    interface View extends IView {
        void settlement(Openpay openpay, String orderNo, String money, String payType);       //用户结算

        void inspectPayIsSuccess(boolean b);      //检查支付是否成功

        void freight(String s);      //商品运费价格

        void defaultAddress(Address address);    //获取默认地址
    }

    interface Model extends IModel {
        Observable<Openpay> wxOpenpay(String orderno, String outTradeNo);

        /**
         * Unlike wxOpenpay, this yields a plain String instead of an Openpay.
         */
        Observable<String> zfbOpenpay(String orderno, String outTradeNo);

        /**
         * The check yields a String while the view's inspectPayIsSuccess takes a boolean, so the
         * result must be reduced to true or false in between.
         */
        Observable<String> inspectPayIsSuccess(String orderno);

        Observable<String> getFreightWeight(String goodsIds, String addressId);

        Observable<String> geteprice(String userId, String addressId);

        /**
         * Three settlement overloads exist, told apart by count and type: three Strings, four
         * Strings plus an int, and four Strings. A new overload with one of these signatures would
         * not compile.
         */
        Observable<Settlement> settlement(String goodsId, String couponsId, String field);

        Observable<Settlement> settlement(String orderno, String evalmark, String memo, String coupons, int paymentChannel);

        Observable<Address> getAddress(String uid);

        Observable<Settlement> settlement(String uid, String goodsId, String dataStr, String couponsId);
    }
}
