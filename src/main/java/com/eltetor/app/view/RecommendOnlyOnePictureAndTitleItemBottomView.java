/*
 * Shows a news item as a title and one image. Once inflation finishes, ButterKnife.bind fills
 * tvTitle and imageView. bind() then runs the base class's binding, sets the title when the item
 * asks for one, and passes an image URL derived from news.getImgs() to the app component's image
 * loader. bind() depends on onFinishInflate having run first, since both fields are used without
 * null checks.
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

public class RecommendOnlyOnePictureAndTitleItemBottomView extends BaseRecommendNewsView
        implements ItemViewInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView)
    ImageView imageView;

    public RecommendOnlyOnePictureAndTitleItemBottomView(@NonNull Context context) {
        super(context);

    }

    public RecommendOnlyOnePictureAndTitleItemBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendOnlyOnePictureAndTitleItemBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until the layout's children exist, which is not yet true inside the
        // constructors.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(News news, Listener listener, Context mContext, Boolean isEnd) {
        super.bind(news, listener, mContext, isEnd);
        // When isShowTitle is false the title is left untouched, so a reused view keeps its old
        // text.
        if (news.isShowTitle()) {
            if (!EmptyUtil.isEmpty(news.getTitle())) {
                tvTitle.setText(news.getTitle());
            } else {
                tvTitle.setText("");
            }
        }
        //底图
        MvpUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(imageView.getContext(), NetImageUrlUtil.getNewsThreeImgUrl3(news.getImgs()), imageView);

    }


}
