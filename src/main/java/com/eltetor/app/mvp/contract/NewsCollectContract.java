/*
 * Defines the collected-news list: the Model pages ListEntry<CollectNews> results by token and
 * page, and the View takes a NewsCollectAdapter plus callbacks for initial setup and load state.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.CollectNews;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.ui.adapter.NewsCollectAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface NewsCollectContract {
    interface View extends IView {
        void setAdapter(NewsCollectAdapter adapter);

        void setInitInfo(boolean isInit);

        void setLoadState();
    }

    interface Model extends IModel {
        Observable<ListEntry<CollectNews>> getNewsCollectList(String token, int page);
    }
}
