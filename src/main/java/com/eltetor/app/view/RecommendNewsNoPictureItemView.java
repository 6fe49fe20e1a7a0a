/*
 * Fills a recommended-news list item without a picture from a News object. ButterKnife binds the
 * fields after inflation; bind() then sets the channel icon, title, read and comment counts,
 * description and source, and hides the divider line for the last item.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class RecommendNewsNoPictureItemView extends BaseRecommendNewsView implements ItemViewInterface
{
    @BindView(R.id.iv_channel_name)
    ImageView ivChannelName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.line)
    View line;

    /**
     * Field binding waits until the XML children exist, and bind() needs the bound fields, so it
     * can only run after inflation.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public RecommendNewsNoPictureItemView(@NonNull Context context)
    {
        super(context);
    }

    public RecommendNewsNoPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecommendNewsNoPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(News news, Listener listener, final Context mContext, Boolean isEnd)
    {
        super.bind(news, listener, mContext, isEnd);
        // The channel icon is set only when the news has a channel id.
        if (!EmptyUtil.isEmpty(news.getChannelId()))
        {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));  //设置频道图片
        }
        ViewUtil.setReuseTextView(tvTitle, news.getTitle());    //设置标题
        // Appending an empty string turns the count into text, e.g. a browse count of 35 becomes
        // "35".
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");    //设置浏览量
        ViewUtil.setReuseTextView(tvCommentNum, news.getComment() + "");    //评论数
        ViewUtil.setReuseTextView(tvDetail, news.getDescription()); //描述
        // An empty source hides the view and clears its text, so a rebound view keeps no earlier
        // source.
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
        if (isEnd)
        {
            line.setVisibility(View.GONE);
        }
        else
        {
            line.setVisibility(View.VISIBLE);
        }
        // The type-label image is found by id and null-checked, since findViewById returns null
        // when the layout has no such view.
        final ImageView iamgeView = (ImageView) findViewById(R.id.iv_label_video);
        if (!EmptyUtil.isEmpty(iamgeView))
        {
            ViewUtil.setNewsTypeIcon(iamgeView, news);
        }
    }
}
