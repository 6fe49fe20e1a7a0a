/*
 * Defines the red envelope campaign: the Model fetches RedEnvelopesCampaignNetInfo for a token and
 * user id, and the View either fills in the user info from it or reports failure through
 * errorLoading.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.RedEnvelopesCampaignNetInfo;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface RedEnvelopesCampaignContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void initNetUserInfo(RedEnvelopesCampaignNetInfo info);

        void errorLoading();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<RedEnvelopesCampaignNetInfo> getInfo(String token, String userId);
    }
}
