/*
 * One request sends the edited withdrawal details as six strings, and one view callback receives
 * the String reply.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface EditWithdrawalsPersonalInfoContract {
    interface Model extends IModel {
        Observable<String> modifyInformation(String trname, String icardnum, String bankname, String bankcardnum, String phone, String userid); //修改信息

    }

    interface View extends IView {
        void request(String s);                 //回调
    }
}
