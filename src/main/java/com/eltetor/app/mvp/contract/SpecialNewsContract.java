/*
 * Defines a paged news list: the Model, extending AppContract.Model, loads a ListEntry<News> by id
 * and page, and the View shows it through a NewsAdapter and opens a share dialog for a Share.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface SpecialNewsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(NewsAdapter adapter);

        void openShareDialog(Share share);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {
        Observable<ListEntry<News>> getSpecialNewsList(String id, int page);
    }
}
