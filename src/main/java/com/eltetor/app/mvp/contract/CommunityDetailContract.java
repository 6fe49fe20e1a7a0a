/*
 * Post detail contract: the model adds a detail lookup by id to all shared requests. The view
 * takes counts, adapters and the share, collect, like, follow and red-packet results.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.ui.adapter.HeaderPraiseAdapter;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

public interface CommunityDetailContract {

    interface View extends IView {
        void setCommentNum(String comment_num);

        void setLikesNum(String likes_num);

        void setCommtentAdapter(OldCommentAdapter oldCommentAdapter);

        void setHeaderPraiseAdapter(HeaderPraiseAdapter headerPraiseAdapter);

        void openShareDialog(Share share);

        void setCollect(Boolean collect);

        void hideCommentDialog();

        void isLikes(Boolean result);

        void setData(Chat result);

        void showRedPacket(int result, String money);

        /**
         * Takes a boolean while the inherited isAttention request yields a String, so the reply
         * must be converted first.
         */
        void isAttention(boolean result);

    }

    interface Model extends AppContract.Model {
        Observable<Chat> getDetail(String scratchId);
    }
}
