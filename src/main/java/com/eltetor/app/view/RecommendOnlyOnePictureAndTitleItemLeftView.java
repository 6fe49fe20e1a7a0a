/*
 * Shows a news item as a title next to a single image, in the same way as the bottom-image variant
 * but with a different URL helper. ButterKnife.bind fills the two fields after inflation. bind()
 * applies the base binding first, then the title, then asks the image loader from the app
 * component to load the URL that NetImageUrlUtil derives from the item's images. The image request
 * is made even when the item has no images.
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
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendOnlyOnePictureAndTitleItemLeftView extends BaseRecommendNewsView
        implements ItemViewInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView)
    ImageView imageView;

    public RecommendOnlyOnePictureAndTitleItemLeftView(@NonNull Context context) {
        super(context);

    }

    public RecommendOnlyOnePictureAndTitleItemLeftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOnlyOnePictureAndTitleItemLeftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must follow super.onFinishInflate so the child views with these ids are already
        // attached.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        super.bind(news, listener, mContext, isEnd);
        if (news.isShowTitle()) {
            if (!EmptyUtil.isEmpty(news.getTitle())) {
                tvTitle.setText(news.getTitle());
            } else {
                // A title that EmptyUtil counts as empty blanks the text instead of leaving the
                // previous item's title in place.
                tvTitle.setText("");
            }
        }
        //左图
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), NetImageUrlUtil.getNewsThreeImgUrl1(news.getImgs()), imageView);

    }


}
