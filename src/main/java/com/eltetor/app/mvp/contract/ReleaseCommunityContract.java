/*
 * Defines posting with an empty View: sendCommunity passes user id, token, title, content, all
 * images as a single String and a topic id, and emits a Boolean.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface ReleaseCommunityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<Boolean> sendCommunity(String userId, String token, String title, String content, String images, String topicId);
    }
}
