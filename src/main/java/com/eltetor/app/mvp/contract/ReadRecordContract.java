/*
 * Defines reading history: the Model pages ReadRecord lists, removes one entry by id and empties
 * the entries for a user id, each as an Observable. The View has the adapter, a visibility toggle,
 * and separate callbacks after single removal and full removal.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ReadRecord;
import com.eltetor.app.mvp.ui.adapter.ReadRecordAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ReadRecordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setAdapter(ReadRecordAdapter adapter);

        void initData();

        void setCommentVisible(boolean isVisible);

        void goneRemove();

        void goneRemoveAll();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<List<ReadRecord>> getReadRecordList(int page);

        Observable<Entity> removeReadRecord(String id);

        Observable<Entity> emptyReadRecord(String userId);
    }
}
