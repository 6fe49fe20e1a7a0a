/*
 * Defines the news detail screen, whose Model extends AppContract.Model and so inherits its calls
 * besides fetching a NewsDetail by news id and token and sending addReadRrecord for an id. The
 * View shows the article, an ad, the comment count and adapter, a share dialog, collect state and
 * a red packet, and can hide the comment dialog.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.AD;
import com.eltetor.app.entity.NewsDetail;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 *
 */
public interface NewsDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setData(NewsDetail data);

        void showAd(AD data);

        void setCommentNum(String commentNum);

        void setAdapter(CommentAdapter adapter);

        void openShareDialog(Share data);

        void setCollect(Boolean isCollect);

        void hideCommentDialog();

        void showRedPacket(int xlistion, String redPacket);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends AppContract.Model {
        Observable<NewsDetail> getNewsDetail(String newsId, String token);

        Observable<String> addReadRrecord(String id);
    }
}
