/*
 * Feeds a video list screen with channel and audio data: each public method sends one model
 * request and forwards its result to the view. Errors go to the injected RxErrorHandler, which
 * onDestroy clears after the base cleanup.
 */
package com.eltetor.app.mvp.presenter;

import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.VideoContract;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.di.scope.FragmentScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @Description: 视频
 */
@FragmentScope
public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {
    private RxErrorHandler mErrorHandler;
    NewsAdapter mAdapter;
    private String channelId;
    private boolean isRefresh;
    private int pageNo = 0;
    private boolean isFirst;

    @Inject
    public VideoPresenter(VideoContract.Model model, VideoContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.mErrorHandler = handler;
        isFirst = true;
    }

    /**
     * 获取音频
     */
    public void getAudio(){
        // The full audio list from the model goes straight to the view's floating-window setup.
        mModel.getAudio().compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<List<Audio>>(mErrorHandler) {
            @Override
            public void onNext(List<Audio> audios) {
                mRootView.showFloatWindowManager(audios);
            }
        });
    }

    /**
     * 获取频道
     */
    public void getNewsChannel() {
        mModel.getVideoChannel().compose(RxUtils.rxSchedulerHelper(mRootView)).subscribe(new ErrorHandleSubscriber<NewsChannelModule>(mErrorHandler) {
            @Override
            public void onNext(NewsChannelModule s) {
                // The channel module reaches the view only when EmptyUtil does not report it
                // empty. Otherwise the view keeps what it had.
                if (!EmptyUtil.isEmpty(s)) {
                    mRootView.setData(s);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
