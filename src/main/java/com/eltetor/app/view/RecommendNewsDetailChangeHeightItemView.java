/*
 * Fills one recommended-news row from a News item and, when the layout holds an inline video
 * player, switches between that player and the image block by item type. ButterKnife fills the
 * annotated fields in onFinishInflate, so bind works only on an inflated view. bind first hands
 * the item to the base class. It then sets the text, cover, source, channel icon and divider, and
 * handles the optional type label and player. On notched screens it also gives the detail block a
 * fixed height.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendNewsDetailChangeHeightItemView extends BaseRecommendNewsView implements ItemViewInterface {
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
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The annotated fields stay null until this runs, so any bind call before inflation
        // finishes fails on them.
        ButterKnife.bind(this);
    }

    public RecommendNewsDetailChangeHeightItemView(@android.support.annotation.NonNull Context context) {
        super(context);
    }

    public RecommendNewsDetailChangeHeightItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsDetailChangeHeightItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        // Shared binding in BaseRecommendNewsView runs before this class fills its own child
        // views.
        super.bind(news, listener, mContext, isEnd);
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // Concatenating with an empty string turns the count into text whatever its type, so a
        // browse count of 1234 shows as "1234".
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");
        ViewUtil.setReuseTextView(tvCommentNum, news.getComment() + "");
        ViewUtil.setReuseTextView(tvDetail, news.getDescription());
        // The cover comes from the app component's image loader, reached through the context
        // passed to bind.
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), news.getImg(), imageView);
        // An empty source hides the label and also clears its text, so a view bound again never
        // shows the previous item's source.
        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }

        // The channel icon changes only when a channel id exists; otherwise the view keeps
        // whatever image it already had.
        if (!EmptyUtil.isEmpty(news.getChannelId())) {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }
        // isEnd is a boxed Boolean unboxed here, so a null value throws NullPointerException; true
        // hides the divider under the last row.
        if (isEnd) {
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
        }
        // Both time labels get the same text from the item, whichever of them the current branch
        // below leaves visible.
        ViewUtil.setNewsTimeStr(tvVideoTime, news);
        ViewUtil.setNewsTimeStr(tvVoiceTime, news);
        // Looked up at bind time instead of injected, so a layout without this view is allowed; a
        // null result skips the step.
        ImageView iamgeView = findViewById(R.id.iv_label_video);
        if (!EmptyUtil.isEmpty(iamgeView)) {
            ViewUtil.setNewsTypeIcon(iamgeView, news);
        }

        // The player is optional in the same way; without it, the image block and voice frame keep
        // their layout visibility.
        JZVideoPlayerRecommendNews jzVideoPlayerCustom = findViewById(R.id.jzVideoPlayerCustom);
        if (!EmptyUtil.isEmpty(jzVideoPlayerCustom)) {
            // Video items show the player and hide the image block, other items the reverse, so
            // both states are always written.
            if (news.isVideo()) {
                jzVideoPlayerCustom.setUp
                        (news.getVurl()
                                , 1);
                ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, news.getImg(), jzVideoPlayerCustom.thumbImageView);
                // A tap anywhere on the player is forwarded to its start button.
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
                // The voice-time frame is shown only for audio items. For video items it is left
                // unchanged, because the whole image block is hidden.
                flVoiceTime.setVisibility(news.isAudio() ? VISIBLE : GONE);
            }
        }
        // taller detail area on notched screens
        if(DeviceUtils.hasNotchInScreen(mContext)) {
            // The height is forced to 140 dp, converted by ViewUtil.dp2px, and set back through
            // setLayoutParams. On other screens the layout's own height is never touched.
            ViewGroup.LayoutParams layoutParams = llDetail.getLayoutParams();
            layoutParams.height = ViewUtil.dp2px(140);
            llDetail.setLayoutParams(layoutParams);
        }
    }

}
