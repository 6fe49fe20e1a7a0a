/*
 * Defines a reply comment screen with no Model calls beyond AppContract.Model; the View gets an
 * OldCommentAdapter and can hide the comment dialog.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.mvp.mvp.IView;

/**
 * MVP
 *
 */
public interface SecondCommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setCommentAdapter(OldCommentAdapter adapter);

        void hideCommentDialog();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {

    }
}
