/*
 * Has the same shape as NewSplashContract: the Model exchanges a client id and response type for
 * an HttpToken, and the View exposes an RxPermissions instance for runtime permission requests.
 */
package com.eltetor.app.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        RxPermissions getRxPermissions();

    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<HttpToken> getToken(String clientId, String responseType);

    }
}
