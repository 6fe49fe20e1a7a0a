/*
 * Shows a news item as a VerticalTextView title plus one image. After inflation ButterKnife.bind
 * fills both fields. bind() runs the base binding, sets the title when the item requests one, and
 * loads an image only when the item has images. It reaches the image loader by casting the
 * application context to App, so it needs the application object to be an App.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.News;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;

public class RecommendOnlyOnePictureAndTitleVerticalItemView extends BaseRecommendNewsView
        implements ItemViewInterface {

    @BindView(R.id.tv_title)
    VerticalTextView tvTitle;
    @BindView(R.id.imageView)
    ImageView imageView;

    public RecommendOnlyOnePictureAndTitleVerticalItemView(@NonNull Context context) {
        super(context);
    }

    public RecommendOnlyOnePictureAndTitleVerticalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOnlyOnePictureAndTitleVerticalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        super.bind(news, listener, mContext, isEnd);
        // The title handling matches the other one-picture items: it is skipped entirely when
        // isShowTitle is false.
        if (news.isShowTitle()) {
            if (!EmptyUtil.isEmpty(news.getTitle())) {
                tvTitle.setText(news.getTitle());
            } else {
                tvTitle.setText("");
            }
        }

        // With no images, nothing is loaded or cleared, so a reused view keeps its previous
        // picture.
        if (!EmptyUtil.isEmpty(news.getImgs())) {
            ((App) mContext.getApplicationContext()).getAppComponent().imageLoader().loadImage(imageView.getContext(), NetImageUrlUtil.getNewsThreeImgUrl2(news.getImgs()), imageView);

        }
    }


}
