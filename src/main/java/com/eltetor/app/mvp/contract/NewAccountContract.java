/*
 * Defines account editing: the Model offers one RxJava Observable per profile field update, each
 * taking userId and token first, and the View gets success callbacks for the background, the user
 * info and the image.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface NewAccountContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        // 更新背景成功
        void updateBackground(int index);

        // 更新用户内容成功
        void updateUserInfo();

        void setImage();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Each update emits a String, and nothing in this contract gives that String a meaning, so
         * callers should not rely on its content beyond success or error.
         */
        Observable<String> updateBackground(String userId, String token, String background);

        Observable<String> updateRegion(String userId, String token, String province, String city, String district);

        Observable<String> updateSex(String userId, String token, int sex);

        Observable<String> updateBirthday(String userId, String token, String birthday);

        Observable<String> updateHeadPortrait(String userId, String token, String headPortrait);
    }
}
