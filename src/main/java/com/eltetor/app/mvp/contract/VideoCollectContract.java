/*
 * Defines collected videos: the Model pages ListEntry<VideoCollect> by type and page, and the View
 * takes a VideoCollectAdapter, a refresh trigger, a load-state update and an initial-setup flag.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.VideoCollect;
import com.eltetor.app.mvp.ui.adapter.VideoCollectAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface VideoCollectContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(VideoCollectAdapter adapter);

        void onRefresh();

        void setLoadState();

        void setInitInfo(boolean isInitInfo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ListEntry<VideoCollect>> getListNews(String type, int page);
    }
}
