/*
 * Collected community posts: the model loads one page of a user's collection with a given page
 * size, and the view gets an adapter or a separate noEmpty callback.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.CommunityCollection;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface CommunityCollectionContract {
    interface View extends IView {
        void setAdapter(CommunityAdapter adapter);

        void noEmpty();
    }

    interface Model extends IModel {
        Observable<ListEntry<CommunityCollection>> getCommunityCollectionList(String userId, int pageNo, int size);
    }

}
