/*
 * Defines red packet management: the Model returns the top info for a user id and a winners list
 * that takes no arguments. The View receives each through its own setter, and the contract imposes
 * no order between the two loads.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.RedPacketManagementTopInfo;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RedPacketManagementContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setInfo(RedPacketManagementTopInfo data);

        void setWinningThePrizeList(List<RedPacketManagementWinningThePrize> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<RedPacketManagementTopInfo> getReaPacketManagementInfo(String userid);

        Observable<List<RedPacketManagementWinningThePrize>> getWinningThePrizeList();
    }
}
