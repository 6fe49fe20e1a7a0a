/*
 * Defines the video tab with the same shape as TabNewsContract: ListNews is paged by id, page and
 * a nullable Long pubDate, and the banner comes from getVideoBanner by key. The View takes a
 * VideoAdapter, a refresh trigger and the banner.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ListNews;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.ui.adapter.VideoAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 *
 */
public interface TabVideoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(VideoAdapter adapter);

        void onRefresh();

        void setBanner(List<News> banner);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {
        Observable<Entity<ListNews>> getListNews(String id, int page, Long pubDate);

        Observable<List<News>> getVideoBanner(String key);

    }
}
