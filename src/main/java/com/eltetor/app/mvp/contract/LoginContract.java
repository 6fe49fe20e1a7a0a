/*
 * Login contract with password login, a variant that also takes a union id, and a third-party
 * login whose user comes wrapped in an Entity; the view only learns whether a phone is bound.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.User;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        void isBindPhone(boolean bool);  //判断是否绑定手机号
    }

    interface Model extends IModel {
        Observable<User> login(String userName, String passWord, String imeiCode, String from);

        Observable<User> login1(String userName, String passWord, String imeiCode, String from, String unionid);

        Observable<Entity<User>> thirdPartyLogin(String userPortrait, String userName, String unionid, String userGender, String loginType);
    }
}
