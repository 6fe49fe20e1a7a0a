/*
 * Shows one recommended news item with source, title, read count, media durations, and either an
 * inline video player or a still image. onFinishInflate fills the @BindView fields through
 * ButterKnife once the layout's children exist. bind then writes a News into them each time the
 * view is used or reused, after first passing the same arguments to BaseRecommendNewsView.bind.
 * The video player is not a bound field. It is looked up on every bind, and the image/video switch
 * runs only when it is present.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendOneNewsNoChannelNoDetailItemView extends BaseRecommendNewsView implements ItemViewInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;//资讯标题
    @BindView(R.id.imageView)
    ImageView imageView;//资讯图片
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;//资讯阅读数
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;//资讯视频时长
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;//资讯音频时长
    @BindView(R.id.fl_voice_time)
    FrameLayout flVoiceTime;//资讯音频时长
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;//图片背景布局
    @BindView(R.id.tv_source)
    TextView tvSource;//新闻来源

    public RecommendOneNewsNoChannelNoDetailItemView(@NonNull Context context) {
        super(context);
    }

    public RecommendOneNewsNoChannelNoDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOneNewsNoChannelNoDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //绑定框架
        ButterKnife.bind(this);
    }

    /**
     * 绑定数据
     */
    @Override
    public void bind(final News news, Listener listener, Context mContext, Boolean isEnd) {
        super.bind(news, listener, mContext, isEnd);
        // A non-empty source is shown; otherwise the label is hidden and its text emptied, so a
        // reused view keeps no source from an earlier item.
        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }
        //新闻标题
        ViewUtil.setReuseTextView(tvTitle,  news.getTitle());
        // Concatenating with an empty string gives the string form of whatever getBrowse returns.
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");
        // Both duration labels get the same time string; which one is seen depends on whether the
        // player or the image container is shown below.
        ViewUtil.setNewsTimeStr(tvVideoTime, news);
        ViewUtil.setNewsTimeStr(tvVoiceTime, news);
        // findViewById returns null when the layout has no player with this id, and then the whole
        // image/video step below is skipped.
        final JZVideoPlayerRecommendNews jzVideoPlayerCustom = (JZVideoPlayerRecommendNews) findViewById(R.id.jzVideoPlayerCustom);
        if (!EmptyUtil.isEmpty(jzVideoPlayerCustom)) {
            if (news.isVideo()) {
                //设置播放地址
                jzVideoPlayerCustom.setUp(news.getVurl(), 1);
                //设置视频缩略图
                MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, news.getImg(), jzVideoPlayerCustom.thumbImageView);
                // A tap anywhere on the player is forwarded to its start button, so it starts
                // playback exactly as that button does.
                jzVideoPlayerCustom.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jzVideoPlayerCustom.startButton.performClick();
                    }
                });
                jzVideoPlayerCustom.setVisibility(VISIBLE);
                // For video, the player takes the place of the image container, so only one of the
                // two is visible.
                rlImage.setVisibility(GONE);
            } else {
                MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,news.getImg(), imageView);
                jzVideoPlayerCustom.setVisibility(GONE);
                rlImage.setVisibility(VISIBLE);
                // For non-video items, the audio duration frame appears only when the item is
                // audio.
                flVoiceTime.setVisibility(news.isAudio() ? VISIBLE : GONE);
            }
        }
    }
}
