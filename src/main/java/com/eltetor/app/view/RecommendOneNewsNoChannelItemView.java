/*
 * Fills a recommended-news item for a single article without a channel icon, showing either a
 * video player or a picture. ButterKnife binds the fields after inflation; bind() first sets the
 * notch-dependent description and second divider, then the source, title, read count and both
 * duration texts. It then looks up the player by id: video news set up the player and hide the
 * picture block, while other news load the picture and show the voice box only for audio.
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
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendOneNewsNoChannelItemView extends BaseRecommendNewsView implements ItemViewInterface
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.fl_voice_time)
    FrameLayout flVoiceTime;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.view_line2)
    View view_line2;


    public RecommendOneNewsNoChannelItemView(@NonNull Context context)
    {
        super(context);
    }

    public RecommendOneNewsNoChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecommendOneNewsNoChannelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);

    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd)
    {
        super.bind(news, listener, mContext, isEnd);
        // A notched screen shows the second divider and the description with its text; otherwise
        // both are hidden and the text is cleared.
        if (DeviceUtils.hasNotchInScreen(mContext))
        {
            view_line2.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(news.getDescription());
        }
        else
        {
            view_line2.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
            tvDetail.setText("");
        }
        // With no source the view is hidden and emptied, so a rebound view keeps none from earlier
        // news.
        if (EmptyUtil.isEmpty(news.getSource()))
        {
            tvSource.setVisibility(View.GONE);
            tvSource.setText("");
        }
        else
        {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(news.getSource());   //来源
        }
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // Appending an empty string turns the count into text, so 42 reads "42".
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");
        ViewUtil.setNewsTimeStr(tvVideoTime, news);
        ViewUtil.setNewsTimeStr(tvVoiceTime, news);
        // Looked up by id and null-checked because findViewById returns null when the layout has
        // no player; in that case the picture and voice box are left untouched.
        final JZVideoPlayerRecommendNews jzVideoPlayerCustom = (JZVideoPlayerRecommendNews) findViewById(R.id.jzVideoPlayerCustom);
        if (!EmptyUtil.isEmpty(jzVideoPlayerCustom))
        {
            if (news.isVideo())
            {
                // The player gets the news video URL, and its thumbnail is loaded from the same
                // image URL used for pictures.
                jzVideoPlayerCustom.setUp(news.getVurl(), 1);
                MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, news.getImg(), jzVideoPlayerCustom.thumbImageView);
                // Taps on the whole player are passed on to its start button.
                jzVideoPlayerCustom.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        jzVideoPlayerCustom.startButton.performClick();
                    }
                });
                jzVideoPlayerCustom.setVisibility(View.VISIBLE);
                rlImage.setVisibility(View.GONE);
            }
            else
            {
                MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, news.getImg(), imageView);
                jzVideoPlayerCustom.setVisibility(View.GONE);
                rlImage.setVisibility(View.VISIBLE);
                // The voice-duration box shows only for audio news; its text was already set
                // above.
                flVoiceTime.setVisibility(news.isAudio() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
