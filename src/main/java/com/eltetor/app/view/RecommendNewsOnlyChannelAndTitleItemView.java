/*
 * Fills a recommended-news item that shows only a channel icon, a title and a news-type label.
 * ButterKnife binds the three fields once inflation finishes, and bind() writes the news data into
 * them after the base class binding.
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

public class RecommendNewsOnlyChannelAndTitleItemView extends BaseRecommendNewsView implements ItemViewInterface
{
    @BindView(R.id.iv_channel_name)
    ImageView ivChannelName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_label_video)
    ImageView ivLabelVideo;

    /**
     * Binding here means the fields exist by the time bind() reads them.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public RecommendNewsOnlyChannelAndTitleItemView(@NonNull Context context)
    {
        super(context);
    }

    public RecommendNewsOnlyChannelAndTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecommendNewsOnlyChannelAndTitleItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd)
    {
        super.bind(news, listener, mContext, isEnd);
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());
        // The channel icon changes only when the news carries a channel id.
        if (!EmptyUtil.isEmpty(news.getChannelId()))
        {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }
        // Here the label view is a required bound field rather than a lookup by id, so it is used
        // without a null check.
        ViewUtil.setNewsTypeIcon(ivLabelVideo, news);
    }
}
