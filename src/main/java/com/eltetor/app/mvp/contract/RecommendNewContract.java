/*
 * Defines the recommended feed. The Model extends AppContract.Model and offers two timestamped
 * paged recommendation calls, a plain paged getNewList, a menu fetch, top news and a global toast
 * check. The View receives the adapter, the side menu, top news, the toast info, an empty state
 * and a floating window for an Audio list.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.IsShowGlobalToastInfo;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.OldRecommendNewsList;
import com.eltetor.app.entity.RecommendNewsList;
import com.eltetor.app.entity.RightMenuLeftBean;
import com.eltetor.app.entity.RightMenuNetBean;
import com.eltetor.app.entity.RightMenuRightBean;
import com.eltetor.app.mvp.ui.adapter.recommend.RecommendNewsAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;

public interface RecommendNewContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(RecommendNewsAdapter adapter);

        /**
         * LinkedHashMap keeps insertion order, so menu groups show in the order their
         * RightMenuRightBean keys were put in, each key holding its own list of RightMenuLeftBean
         * entries.
         */
        void setMenuInitInfo(LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> linkedHashMap);

        void showTopNews(List<News> data);

        void accordindTimeToPosition();

        void showCustomToast(IsShowGlobalToastInfo isShowGlobalToastInfo);

        void showEmpryView();

        void showFloatWindowManager(List<Audio> data);
    }


    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {

        /**
         * timeStamp is a boxed Long and can therefore be null, unlike the int page and type.
         */
        Observable<Entity<RecommendNewsList>> getRecommendNewList(int page, String token, Long timeStamp, int type);

        Observable<OldRecommendNewsList> getNewList(int page, String token);

        Observable<Entity<OldRecommendNewsList>> getOldRecommendNewList(int page, String token, Long timeStamp);

        Observable<List<RightMenuNetBean>> getMenuInfoPaging();

        Observable<List<News>> getRecommendTopNews();

        Observable<IsShowGlobalToastInfo> globalToastIsShow();
    }
}
