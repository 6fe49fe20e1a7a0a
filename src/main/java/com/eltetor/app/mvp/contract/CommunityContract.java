/*
 * Community feed contract: the model loads one page of posts for a topic id, with no page size
 * argument, and the view receives an adapter.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface CommunityContract {
    interface View extends IView {
        void setAdapter(CommunityAdapter adapter);
    }

    interface Model extends IModel {
        Observable<ListEntry<Chat>> getCommunityList(String topicId, int pageNo);
    }

}
