/*
 * Fills a compact recommended-news row from a News item: title, counts, description, cover,
 * source, channel icon and divider. When the layout holds them, it also sets the type label and an
 * inline video player. ButterKnife injects the fields in onFinishInflate, so bind needs an
 * inflated view. The label and the player are looked up by id on each bind. A layout without them
 * still binds, and the cover image view is then the only media shown.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendNewsInScreenItemView extends BaseRecommendNewsView implements ItemViewInterface {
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Field injection happens here; bind reads those fields and fails if called before
        // inflation ends.
        ButterKnife.bind(this);
    }

    public RecommendNewsInScreenItemView(@android.support.annotation.NonNull Context context) {
        super(context);
    }

    public RecommendNewsInScreenItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsInScreenItemView(@android.support.annotation.NonNull Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        // The base class binds the shared part of the row before this class fills its own views.
        super.bind(news, listener, mContext, isEnd);
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // Empty-string concatenation makes text of the count, e.g. 7 comments give "7".
        ViewUtil.setReuseTextView(tvReadNum,  "" +news.getBrowse());
        ViewUtil.setReuseTextView(tvCommentNum,  "" +news.getComment());
        ViewUtil.setReuseTextView(tvDetail, news.getDescription());
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), news.getImg(), imageView);
        // An empty source hides the label and clears it, so a view bound again never shows the
        // previous source.
        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }

        // The icon is updated only when a channel id is present; otherwise the earlier image
        // remains.
        if(!EmptyUtil.isEmpty(news.getChannelId())) {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }
        // Unboxing isEnd throws NullPointerException on null; true hides the divider for the last
        // row.
        if(isEnd) {
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
        }

        // Optional view: if findViewById finds nothing, the type icon step is skipped.
        ImageView iamgeView = findViewById(R.id.iv_label_video);
        if(!EmptyUtil.isEmpty(iamgeView)) {
            ViewUtil.setNewsTypeIcon(iamgeView, news);
        }

        // Without a player in the layout the cover image keeps its layout visibility.
        JZVideoPlayerRecommendNews jzVideoPlayerCustom = findViewById(R.id.jzVideoPlayerCustom);
        if (!EmptyUtil.isEmpty(jzVideoPlayerCustom)) {
            // Here the player swaps with the cover image itself rather than an image block, so
            // exactly one of them is visible.
            if (news.isVideo()) {
                jzVideoPlayerCustom.setUp
                        (news.getVurl()
                                , 1);
                ((App)mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(mContext, news.getImg(), jzVideoPlayerCustom.thumbImageView);
                // A tap on the player area is forwarded to the start button.
                jzVideoPlayerCustom.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jzVideoPlayerCustom.startButton.performClick();
                    }
                });
                jzVideoPlayerCustom.setVisibility(VISIBLE);
                imageView.setVisibility(GONE);
            } else {
                jzVideoPlayerCustom.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
            }
        }
    }
}
