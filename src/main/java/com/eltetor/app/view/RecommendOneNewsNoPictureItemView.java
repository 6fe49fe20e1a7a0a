/*
 * Shows a recommended news item without an image: channel icon, title, description, read count,
 * source and a media-type label. ButterKnife fills the fields in onFinishInflate. bind then
 * forwards its arguments to BaseRecommendNewsView.bind and writes the News values into the views.
 * Nothing here loads images or looks up a video player, so bind only sets text, visibility and
 * drawable resources.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;

public class RecommendOneNewsNoPictureItemView extends BaseRecommendNewsView implements ItemViewInterface {

    @BindView(R.id.iv_channel_name)
    ImageView ivChannelName;//频道图标
    @BindView(R.id.tv_title)
    TextView tvTitle;//资讯标题
    @BindView(R.id.tv_detail)
    TextView tvDetail;//资讯详情
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;//资讯阅读数
    @BindView(R.id.iv_label_video)
    ImageView ivLabelVideo;
    @BindView(R.id.tv_source)
    TextView tvSource;//新闻来源

    public RecommendOneNewsNoPictureItemView(@NonNull Context context) {
        super(context);
    }

    public RecommendOneNewsNoPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOneNewsNoPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // An empty source hides the label and clears its text, so a reused row never shows an
        // earlier item's source.
        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }
        //新闻标题
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // The read count is turned into text by concatenating with an empty string.
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");
        //新闻详情
        ViewUtil.setReuseTextView(tvDetail, news.getDescription());

        if (!EmptyUtil.isEmpty(news.getSource())) {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(news.getSource());
        } else {
            tvSource.setVisibility(GONE);
            tvSource.setText("");
        }

        // Without a channel id, the icon is left as it was rather than reset.
        if (!EmptyUtil.isEmpty(news.getChannelId())) {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }

        // ViewUtil chooses what the label shows from the news item.
        ViewUtil.setNewsTypeIcon(ivLabelVideo, news);
    }
}
