/*
 * Defines video detail: the Model extends AppContract.Model and loads both the Video and a
 * recommended News list from the same video id. The View receives the video, the comment count as
 * a String, separate recommendation and comment adapters, a label, a share dialog, collect state
 * and a red packet, and can hide the comment dialog.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.Video;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.app.mvp.ui.adapter.RecommendVideoAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 *
 */
public interface VideoDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setData(Video data);

        void setCommentNum(String size);

        void setRecommentVideoAdapter(RecommendVideoAdapter adapter);

        void setCommtentAdapter(CommentAdapter adapter);

        void setLabel(String title);

        void openShareDialog(Share data);

        void setCollect(Boolean isCollect);

        void hideCommentDialog();

        void showRedPacket(int xlistion, String redPacket);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {
        Observable<Video> getVideoDetail(String videoId);
        Observable<List<News>> getRecommendVideoList(String videoId);
    }
}
