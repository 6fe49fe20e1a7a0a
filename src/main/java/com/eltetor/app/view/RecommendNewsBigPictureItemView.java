/*
 * Shows a recommended-news item as one large picture and sends taps to a screen chosen by the
 * item's type. bind lets the base class bind first, then loads the picture through the app
 * component's image loader, using the ratio-dependent URL from
 * NetImageUrlUtil.getNewsOneBigImgUrl. Finally it sets a click listener on the whole item.
 * ButterKnife binds imageView in onFinishInflate, which must happen before bind.
 */
package com.eltetor.app.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.ui.activity.AudioFrequencyActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.app.mvp.ui.activity.SpecialVideoActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendNewsBigPictureItemView extends BaseRecommendNewsView implements ItemViewInterface {
    @BindView(R.id.imageView)
    ImageView imageView;

    public RecommendNewsBigPictureItemView(@NonNull Context context) {
        super(context);
    }

    public RecommendNewsBigPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendNewsBigPictureItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(final News news, Listener listener, final Context mContext, Boolean isEnd) {
        super.bind(news, listener, mContext, isEnd);
        // The image load is skipped when the news has no images.
        if (!EmptyUtil.isEmpty(news.getImgs()))
            MvpUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(imageView.getContext(), NetImageUrlUtil.getNewsOneBigImgUrl(news.getImgs()), imageView, 1);


        // Each bind replaces the previous listener, so a reused view opens the news it was last
        // bound to.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when ClickViewUtil.avoidRepeatClick returns true for
                // this view.
                if (ClickViewUtil.avoidRepeatClick(v)) {
                    // Type 1 and any unlisted type open news detail; 2 opens video detail, 3 the
                    // audio screen, 4 special news and 5 special video. Types 3 to 5 cast mContext
                    // to Activity, so for them the context passed to bind must be an Activity.
                    switch (news.getType()) {
                        case 1:
                            NewsDetailActivity.open(mContext, news.getContentId());
                            break;
                        case 2:
                            VideoDetailActivity.open(mContext, news.getContentId());
                            break;
                        case 3:
                            // The audio screen gets a bean copied field by field from the news;
                            // the id comes from getContent_id, and typename is set to an empty
                            // string.
                            AudioDialogBean adb=new AudioDialogBean();
                            adb.setId(news.getContent_id());
                            adb.setAimg(news.getImg());
                            adb.setAsize(news.getAsize());
                            adb.setAtime(news.getTime());
                            adb.setAudio(news.getAudio());
                            // Current Unix time in whole seconds.
                            adb.setCreateFlag(System.currentTimeMillis()/1000);
                            adb.setSource(news.getSource());
                            adb.setTitle(news.getTitle());
                            adb.setTypename("");
                            AudioFrequencyActivity.open((Activity) mContext,adb);
                            break;
                        case 4:
                            SpecialNewsActivity.open((Activity) mContext, news.getContentId());
                            break;
                        case 5:
                            SpecialVideoActivity.open((Activity) mContext, news.getContentId());
                            break;
                        default:
                            NewsDetailActivity.open(mContext, news.getContentId());
                            break;
                    }

                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
