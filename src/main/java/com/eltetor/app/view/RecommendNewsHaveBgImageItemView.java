/*
 * Fills a recommended-news row that has a background image block from a News item. It writes the
 * title, counts, description, cover, source, time labels, channel icon and divider. When the
 * layout contains the inline video player, it also chooses between that player and the image
 * block. ButterKnife injects the annotated fields in onFinishInflate, so bind may only run once
 * inflation is done. The player is found by id at bind time, so a layout without it still binds
 * and simply keeps the image block.
 */
package com.eltetor.app.view;

import android.content.Context;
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
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendNewsHaveBgImageItemView extends BaseRecommendNewsView implements ItemViewInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_channel_name)
    ImageView ivChannelName;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    @BindView(R.id.fl_voice_time)
    FrameLayout flVoiceTime;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the annotated fields; until this runs they are null and bind would fail on them.
        ButterKnife.bind(this);
    }

    public RecommendNewsHaveBgImageItemView(@android.support.annotation.NonNull Context context) {
        super(context);
    }

    public RecommendNewsHaveBgImageItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsHaveBgImageItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        // Common setup in BaseRecommendNewsView comes first, then this class writes its own views.
        super.bind(news, listener, mContext, isEnd);
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // Prefixing an empty string makes text of the count, e.g. a browse count of 56 shows as
        // "56".
        ViewUtil.setReuseTextView(tvReadNum,  "" +news.getBrowse());
        ViewUtil.setReuseTextView(tvCommentNum,  "" +news.getComment());
        ViewUtil.setReuseTextView(tvDetail, news.getDescription());
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), news.getImg(), imageView);
        // Both branches set visibility and text, so a view bound again to a new item carries
        // nothing over from the old one.
        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }

        // Video and voice time labels receive the same text; which one the user sees depends on
        // the branch further down.
        ViewUtil.setNewsTimeStr(tvVideoTime, news);
        ViewUtil.setNewsTimeStr(tvVoiceTime, news);
        // Without a channel id the icon is left as it was, not cleared.
        if(!EmptyUtil.isEmpty(news.getChannelId())) {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }
        // isEnd is unboxed here, so null throws NullPointerException; the divider is hidden only
        // for the last item.
        if(isEnd) {
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
        }

        // findViewById returns null when the layout has no such player, and the whole switch below
        // is then skipped.
        JZVideoPlayerRecommendNews jzVideoPlayerCustom = findViewById(R.id.jzVideoPlayerCustom);
        if (!EmptyUtil.isEmpty(jzVideoPlayerCustom)) {
            // A video item shows the player with the cover as its thumbnail and hides the image
            // block; other items show the block instead.
            if (news.isVideo()) {
                jzVideoPlayerCustom.setUp
                        (news.getVurl()
                                , 1);
                ((App)mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, news.getImg(), jzVideoPlayerCustom.thumbImageView);
                // Taps on the player surface are passed on to its start button.
                jzVideoPlayerCustom.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jzVideoPlayerCustom.startButton.performClick();
                    }
                });
                jzVideoPlayerCustom.setVisibility(VISIBLE);
                rlImage.setVisibility(GONE);
            } else {
                jzVideoPlayerCustom.setVisibility(GONE);
                rlImage.setVisibility(VISIBLE);
                // The voice-time frame is visible only for audio items.
                flVoiceTime.setVisibility(news.isAudio() ? VISIBLE : GONE);
            }
        }
    }
}
