/*
 * Fills a recommended-news item with one picture plus title, read count, source, channel icon and
 * type label, and on notched screens a description. ButterKnife binds the fields after inflation;
 * bind() then sets texts and visibilities and starts loading the picture through the image loader
 * taken from the app component for the given context.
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
import com.eltetor.mvp.utils.DeviceUtils;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendOneNewsHaveDetailItemView extends BaseRecommendNewsView implements ItemViewInterface
{
    @BindView(R.id.iv_channel_name)
    ImageView ivChannelName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.iv_label_video)
    ImageView ivLabelVideo;
    @BindView(R.id.tv_source)
    TextView tvSource;


    public RecommendOneNewsHaveDetailItemView(@NonNull Context context)
    {
        super(context);
    }

    public RecommendOneNewsHaveDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecommendOneNewsHaveDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fields are bound after the XML children are inflated, which bind() depends on.
     */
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
        // On a notched screen the description is shown with its text; otherwise it is hidden and
        // cleared so a reused view keeps no old description.
        if (DeviceUtils.hasNotchInScreen(mContext))
        {
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(news.getDescription());
        }
        else
        {
            tvDetail.setVisibility(View.GONE);
            tvDetail.setText("");
        }
        // The source follows the same rule: hidden and emptied when the news has none.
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
        // Appending an empty string gives the read count as text, so 7 is shown as "7".
        ViewUtil.setReuseTextView(tvReadNum, news.getBrowse() + "");
        // The picture is requested for imageView using the news image URL, with the view's own
        // context passed to the loader.
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), news.getImg(), imageView);
        if (!EmptyUtil.isEmpty(news.getChannelId()))
        {
            ivChannelName.setImageResource(ViewUtil.getNewsChannelDrawable(news));
        }
        ViewUtil.setNewsTypeIcon(ivLabelVideo, news);

    }
}
