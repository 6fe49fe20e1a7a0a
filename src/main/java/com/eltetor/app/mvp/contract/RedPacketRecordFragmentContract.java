/*
 * Holds two paged record lists on one screen: red packet records arrive as a plain List, while
 * present records arrive wrapped in one PresentRecord. Both are paged by token and page and shown
 * through separate adapters, and the View also has notInfoLoading and numOneHideLoading for
 * loading states.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.PresentRecord;
import com.eltetor.app.entity.RedPacketRecord;
import com.eltetor.app.mvp.ui.adapter.PresentRecordAdapter;
import com.eltetor.app.mvp.ui.adapter.RedPacketRecordAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 *
 */
public interface RedPacketRecordFragmentContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setRedPacketRecordAdapter(RedPacketRecordAdapter adapter);

        void setPresentRecordAdapter(PresentRecordAdapter adapter);

        void notInfoLoading();

        void numOneHideLoading();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<List<RedPacketRecord>> getRedPacketRecord(String token, int page);

        Observable<PresentRecord> getPresentRecord(String token, int page);
    }
}
