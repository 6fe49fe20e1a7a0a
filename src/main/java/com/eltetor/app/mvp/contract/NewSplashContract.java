/*
 * Defines the splash step: the Model exchanges a client id and response type for an HttpToken, and
 * the View supplies the RxPermissions instance for runtime permission requests.
 */
package com.eltetor.app.mvp.contract;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltetor.app.entity.HttpToken;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface NewSplashContract {

    interface Model extends IModel {
        Observable<HttpToken> getToken(String clientId, String responseType);
    }

    interface View extends IView {

        RxPermissions getRxPermissions();

    }
}
