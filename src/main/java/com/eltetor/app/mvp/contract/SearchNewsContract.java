/*
 * Defines news search: the Model pages SearchNews results by keyword, and the View takes a
 * NewsAdapter, whether data exists for a refresh or a later page, and a no-content message.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.SearchNews;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface SearchNewsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(NewsAdapter adapter);

        void isHaveData(boolean isHaveDate, boolean isRefresh);

        void notContent(String text, boolean isHaveDate);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<SearchNews> getSearchNewsList(int page, String keyword);

    }
}
