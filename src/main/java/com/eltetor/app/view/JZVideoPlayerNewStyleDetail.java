/*
 * Detail-page variant of JZVideoPlayerNewStyle. It has the same state-driven overlay, listener
 * forwarding, share bar and setVideo/setActivity flow. Its onClick override, however, sends every
 * click it receives to the video detail screen instead of the player's own handling. ButterKnife
 * binds fields and click methods in onFinishInflate, and no click handler is bound to
 * layout_restart here.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ShareUtil;
import com.eltetor.app.utils.ViewUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;


/**
 * 1：播放完成后隐藏 startButton 显示 layout_restart
 */

public class JZVideoPlayerNewStyleDetail extends JZVideoPlayerStandard {
    @BindView(R.id.layout_restart)
    View layout_restart;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;

    public JZVideoPlayerNewStyleDetail(Context context) {
        super(context);
    }

    public JZVideoPlayerNewStyleDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow super.onFinishInflate. Before it runs, layout_share, flVoiceTime and
        // the other bound views are null, and the state callbacks would throw on them.
        ButterKnife.bind(this);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setVideoImageDisplayType(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For currentScreen 1 the height is w/16*9 in integer math; for example, 1080 gives 603.
        // It is applied to the thumbnail and the texture container alike.
        if (currentScreen == 1) {
            int w = getMeasuredWidth();
            int h = w / 16 * 9;
            ViewGroup.LayoutParams lp = thumbImageView.getLayoutParams();
            lp.height = h;
            lp.width = w;
            thumbImageView.setLayoutParams(lp);
            textureViewContainer.setLayoutParams(lp);
            setMeasuredDimension(w, h);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layoutl_new_style;
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        setVideoImageDisplayType(0);
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
        setVideoImageDisplayType(2);
    }

    /**
     * The listener is notified after the library's own state handling. The overlay changes apply
     * only for currentScreen 0 and 1.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (listener != null) listener.onStateNormal();
        if (currentScreen == 1 || currentScreen == 0) {
            tv_play_num.setVisibility(VISIBLE);
            flVoiceTime.setVisibility(VISIBLE);
            layout_share.setVisibility(GONE);
        }
    }

    /**
     * On completion the start button is hidden, and the restart layout, share bar and play count
     * are shown.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) listener.onStateAutoComplete();
        if (currentScreen == 1 || currentScreen == 0) {
            layout_share.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
            tv_play_num.setVisibility(VISIBLE);
            layout_restart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    /**
     * Preparing hides the duration, restart layout and play count together.
     */
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (listener != null) listener.onStatePreparing();
        if (currentScreen == 1 || currentScreen == 0) {
            flVoiceTime.setVisibility(GONE);
            layout_restart.setVisibility(View.GONE);
            tv_play_num.setVisibility(GONE);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) listener.onStatePlaying();
        if (currentScreen == 1 || currentScreen == 0) {
            tv_play_num.setVisibility(GONE);
            layout_share.setVisibility(GONE);
            flVoiceTime.setVisibility(GONE);
        }
    }

    /**
     * Errors show the share bar and hide the start button, leaving the other overlay views
     * unchanged.
     */
    @Override
    public void onStateError() {
        super.onStateError();
        if (listener != null) listener.onStateError();
        if (currentScreen == 1 || currentScreen == 0) {
            layout_share.setVisibility(VISIBLE);
            startButton.setVisibility(GONE);
        }
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
    }

    //分享功能
    @BindView(R.id.layout_share)
    View layout_share;
    //声音时长
    @BindView(R.id.fl_voice_time)
    View flVoiceTime;
    private News video;
    private Activity activity;

    /**
     * Null clears the listener; each state callback checks it before calling.
     */
    public void setStateListener(onVideoPlayerStateListener listener) {
        this.listener = listener;
    }

    private onVideoPlayerStateListener listener;

    public interface onVideoPlayerStateListener {
        void onStateNormal();

        void onStatePreparing();

        void onStatePlaying();

        void onStateAutoComplete();

        void onStateError();
    }

    /**
     * Empty input only updates the stored field. Otherwise the play count reads, for example,
     * 35次播放, and the caller's News is set to type 2 before its time text is formatted.
     */
    public void setVideo(News video) {
        this.video = video;
        if (!EmptyUtil.isEmpty(video)) {
            tv_play_num.setText(video.getBrowse() + "次播放");
            titleTextView.setText(video.getTitle());
            video.setType(2);
            ViewUtil.setNewsTimeStr(tvVoiceTime, video);
        }
    }

    /**
     * With no Activity set, the Share is still built but nothing is sent. video must be non-null
     * because getShare reads it.
     */
    private void share(News video, SHARE_MEDIA shareMedia) {
        Share share = getShare(video);
        if (!EmptyUtil.isEmpty(activity)) {
            ShareUtil shareUtil = new ShareUtil(activity);
            shareUtil.setShare(share);
            shareUtil.shareToMedia(shareMedia);
        }
    }

    @NonNull
    private Share getShare(News video) {
        Share share = new Share();
        share.setPic(video.getPic());
        share.setTitle(video.getTitle());
        share.setText(EmptyUtil.isEmpty(video.getDescription())?"":video.getDescription());
        // For id 42 the URL ends in ?id=42&type=video.
        share.setUrl(String.format("http://share.example/video.html?id=%s&type=video", video.getId()));
        return share;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * super.onClick is not called, so any view the library routes here opens VideoDetailActivity
     * with the stored video's id instead of controlling playback. video must be set first.
     */
    @Override
    public void onClick(View v) {
        VideoDetailActivity.open(activity, video.getId());
    }

    /**
     * After the repeat-tap check, the three icons share via SHARE_MEDIA.WEIXIN, SINA or
     * WEIXIN_CIRCLE. The title, and any other id bound here, falls to the default branch and opens
     * the detail screen.
     */
    @OnClick({R.id.iv_video_weixin, R.id.iv_video_peq, R.id.iv_video_weibo, R.id.title})
    public void click(View v) {
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.iv_video_weixin:
                    share(video, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.iv_video_weibo:
                    share(video, SHARE_MEDIA.SINA);
                    break;
                case R.id.iv_video_peq:
                    share(video, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    VideoDetailActivity.open(activity, video.getId());
                    break;
            }
        }
    }


}
