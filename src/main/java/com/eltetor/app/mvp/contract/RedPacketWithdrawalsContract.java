/*
 * Defines withdrawal: the Model loads RedPacketWithdrawals info by user id and withdraws a money
 * amount given as a String along with the token. The View receives the info and a message with a
 * success flag.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RedPacketWithdrawals;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface RedPacketWithdrawalsContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void isWithdrawalsRequest(RedPacketWithdrawals data);

        void withdrawalsSuccess(String s, boolean isSuccess);
    }


    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<RedPacketWithdrawals> getInfo(String userId);

        Observable<Entity> withdraw(String token, String money);
    }
}
