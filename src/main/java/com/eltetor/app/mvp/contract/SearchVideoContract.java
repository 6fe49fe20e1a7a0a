/*
 * Defines video search, with the same View callbacks as SearchNewsContract plus onRefresh taking a
 * search key. The Model's getListNews pages SearchVideo results by type, page and token.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.mvp.ui.adapter.SearchVideoAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface SearchVideoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(SearchVideoAdapter adapter);

        void onRefresh(String key);

        void notContent(String text, boolean isHaveDate);

        void isHaveData(boolean isHaveDate, boolean isRefresh);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<SearchVideo> getListNews(String type, int page, String token);
    }
}
