/*
 * Defines a personal home page whose Model declares nothing of its own and only inherits
 * AppContract.Model; the View reflects follow state, fan count changes, user info and a
 * CommunityAdapter.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.mvp.mvp.IView;

/**
 * MVP
 *
 */
public interface PersonageHomePageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void isAttention(boolean isAttention);

        void refreshFansSize(boolean add);

        void setUserInfo(UserInfo data);

        void setAdapter(CommunityAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {

    }
}
