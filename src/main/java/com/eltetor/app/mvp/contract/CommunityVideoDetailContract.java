/*
 * Video post detail contract: its view repeats most of the post detail view except the follow
 * callback, and its model adds nothing to that contract's model.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.ui.adapter.HeaderPraiseAdapter;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.mvp.mvp.IView;

public interface CommunityVideoDetailContract {
    interface View extends IView {

        void openShareDialog(Share share);

        void setCollect(Boolean collect);

        void isLikes(Boolean result);

        void setCommentNum(String comment_num);

        void setLikesNum(String likes_num);

        void setCommtentAdapter(OldCommentAdapter oldCommentAdapter);

        void setHeaderPraiseAdapter(HeaderPraiseAdapter headerPraiseAdapter);

        void hideCommentDialog();

        void setData(Chat result);

        void showRedPacket(int result, String money);


    }

    /**
     * Adds no calls, but an implementation must still provide getDetail and every shared request.
     */
    interface Model extends CommunityDetailContract.Model {
    }
}
