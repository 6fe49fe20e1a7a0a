package com.eltetor.app.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.mvp.base.App;

import java.util.List;

/**
 * Banner pager that loops. It reports a huge page count and maps each page position back into the
 * banner list by modulo.
 */
public class ViewPagerImageAdapter extends PagerAdapter {

    private SparseArray<ImageView> mViews;

    private List<MallSpotBanner> infoSource;

    public ViewPagerImageAdapter(List<MallSpotBanner> infoSource) {
        this.infoSource = infoSource;
        // infoSource must be non-null here, even though getCount also handles a null list.
        mViews = new SparseArray<>(infoSource.size());
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages. A single banner gives 1, so it does not scroll. Any other
        // list reports Integer.MAX_VALUE pages, so swiping practically never reaches an end.
        int size = 0;
        if (infoSource == null || infoSource.isEmpty()) {
            size = 0;
        } else if (infoSource.size() == 1) {
            size = 1;
        } else {
            size = Integer.MAX_VALUE;
        }
        return size;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Views are cached by pager position, not by banner index, while attached; destroyItem
        // drops them, so a revisited position builds a new ImageView. The click listener reports
        // that raw position: with 3 banners, page 7 reports 7, not 1.
        ImageView view = mViews.get(position);
        if (view == null) {
            // Keeps a 27:11 width-to-height ratio. For example, a width of 1080 px gives a height
            // of 440 px.
            float viewHeight = MyApplication.windowWidth / 27f * 11;
            ViewGroup.LayoutParams topViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) viewHeight);
            view = new ImageView(container.getContext());
            view.setLayoutParams(topViewParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.setOnClickListener(position);
                    }
                }
            });
            mViews.put(position, view);
        }
        container.addView(view);
        String img;
        // Wraps the pager position into the banner list. With 3 banners, position 7 loads banner
        // 1.
        if (position < infoSource.size()) {
            img = infoSource.get(position).getImg();
        } else {
            img = infoSource.get(position % infoSource.size()).getImg();
        }
        if (!TextUtils.isEmpty(img)) {
            ((App) view.getContext().getApplicationContext()).getAppComponent().imageLoader().loadVideoImage(view.getContext(), img, view);
        }
        return view;
    }

    private ImageView newView(ViewGroup container) {
        return (ImageView) View.inflate(container.getContext(), R.layout.item_image_layout, null);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is dropped from mViews, so instantiating the same position again rebuilds it.
        container.removeView(mViews.get(position));
        mViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void setOnClickListener(int position);
    }
}
