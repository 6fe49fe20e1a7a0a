/*
 * Comment detail contract: the model loads paged, sortable comment lists, likes comments and posts
 * replies. The view is handed a ready adapter, shows and hides a wait dialog, reports data errors
 * and updates the comment count and the reply hint.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.CommentDetailsList;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.NewCommentDetail;
import com.eltetor.app.mvp.ui.adapter.CommentDetailsAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface CommentDetailsContract {
    interface View extends IView {
        void setAdapter(CommentDetailsAdapter commentDetailsAdapter);           //设置适配器

        void waitDialogShow();                                                  //加载进度

        void waitDialoghide();                                                  //隐藏加载进度

        void dataError();                                                       //数据错误

        void sendCommentSuccess(boolean isSuccess);

        void setTitleNum(int num);                                              //设置评论数量

        /**
         * This overload carries the affected comment and an isadd flag along with the number.
         */
        void setTitleNum(NewCommentDetail newCommentDetail, int num, boolean isadd);

        void setHintText(String name);

        void setDefaultQuiltreviewer(String title, String quiltreviewerId);
    }

    interface Model extends IModel {
        Observable<Entity<CommentDetailsList>> getCommentList(String userId, String typeId, int pageNo, String sortType);            //获取评论列表

        /**
         * fabulous and comment return a raw Entity with no type argument, so callers get no typed
         * payload.
         */
        Observable<Entity> fabulous(String userId, String typeId, String fabulousStatus);                                //点赞

        Observable<Entity> comment(String commentText, String replyUserId, String typeId, String userId, String Exwhat);   //评论

        /**
         * Extends comment with an int and a reply id; the other five arguments are the same and in
         * the same order.
         */
        Observable<Entity> newComment(String commentText, String replyUserId, String typeId, String userId, String Exwhat, int moklic, String quilreplyid);
    }
}
