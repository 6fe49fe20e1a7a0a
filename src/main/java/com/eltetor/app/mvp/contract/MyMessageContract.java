/*
 * Defines the message screen: the Model's getMessage() supplies MyMessage data as an RxJava
 * Observable, and the View receives a MyMessageAdapter to display it.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.MyMessage;
import com.eltetor.app.mvp.ui.adapter.MyMessageAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface MyMessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(MyMessageAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<MyMessage> getMessage();
    }
}
