/*
 * Shows the header of a recommended-news section. It shows the date and clock time from a
 * timestamp string, the template's top title and first top image, and a text entry that opens
 * RecommendNewsOldTimeyActivity when the template allows going back. ButterKnife binds the fields
 * in onFinishInflate, and bind must come after that. Two flags decide what is shown: one for the
 * image and one for the back entry.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltetor.app.R;
import com.eltetor.app.entity.Image;
import com.eltetor.app.entity.Template;
import com.eltetor.app.mvp.ui.activity.RecommendNewsOldTimeyActivity;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.utils.MvpUtils;

public class RecommendNewsItemTitleView extends RelativeLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.imageView)
    ImageView imageView;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_review_past)
    TextView tvReviewPast;

    /**
     * Kept from the constructor so the click listener can start the activity.
     */
    Context mContext;
    public RecommendNewsItemTitleView(@NonNull Context context) {
        // Every constructor chains into the three-argument one, so mContext is always set.
        this(context,null);

    }

    public RecommendNewsItemTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecommendNewsItemTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void bind(Template template, String time) {
        // time must hold a date and a clock part split by a space: yyyy-MM-dd HH:mm:ss gives
        // yyyy.MM.dd and HH:mm. Without a space split[1] throws, and a clock part under five
        // characters makes substring throw.
        String[] split = time.split(" ");
        tvDate.setText(split[0].replace("-", "."));
        tvTime.setText(split[1].substring(0, 5));
        tvTitle.setText(template.getTopTitle());
        // Only the first top image is used and it is cast to Image. An empty Android URL falls
        // back to the bundled default drawable, while an empty list leaves the image view
        // untouched.
        if(!EmptyUtil.isEmpty(template.getTopImgs())) {
            if (EmptyUtil.isEmpty(((Image) template.getTopImgs().get(0)).getImgUrl_android())) {
                imageView.setImageResource(R.drawable.ic_recommend_news_title_default_iamge);
            } else {
                MvpUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadNoPlaceholderNoReuseImage(getContext(), ((Image) template.getTopImgs().get(0)).getImgUrl_android(), imageView, 1);
            }
        }
        // Visibility is decided apart from loading, so an image can be loaded and still hidden.
        if(template.isShowTopImg()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The listener captures this template's remid. When isBack is false the view is only
        // hidden, and a listener from an earlier bind stays attached.
        if(template.isBack()) {
            tvReviewPast.setVisibility(View.VISIBLE);
            tvReviewPast.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendNewsOldTimeyActivity.open(mContext, template.getRemid());
                }
            });
        } else {
            tvReviewPast.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injects the annotated fields that bind writes to.
        ButterKnife.bind(this);
    }
}
