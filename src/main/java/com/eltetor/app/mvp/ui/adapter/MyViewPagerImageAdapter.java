/*
 * Supplies a ViewPager with banner images built from a list of TabMyBanner entries. An ImageView
 * is created for each pager position on first use and cached in mViews until destroyItem drops it.
 * With two or more banners the pager reports a huge page count, and instantiateItem maps each
 * position back onto the list with a modulo, so the pages cycle through the banners. Glide loads
 * each banner's Android image address, and taps go to an optional OnClickListener set through
 * setOnClickListener.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.TabMyBanner;

import java.util.List;

/**
 * 广告轮播的adapter
 */

public class MyViewPagerImageAdapter extends PagerAdapter {

    private List<TabMyBanner> infoSource;
    /**
     * Views are cached per pager position while attached and are dropped from this array in
     * destroyItem.
     */
    private SparseArray<ImageView> mViews;
    OnClickListener onClickListener;


    public MyViewPagerImageAdapter(List<TabMyBanner> infoSource) {
        this.infoSource = infoSource;
        // The size is only an initial capacity; the array still grows as positions beyond the list
        // size are cached.
        mViews = new SparseArray<>(infoSource.size());
    }

    @Override
    public int getCount() {
        // Only a single banner gets a count of 1. Any larger size reports Integer.MAX_VALUE, so the
        // pager can keep swiping and wraps through the list.
        return null == infoSource || infoSource.isEmpty() ? 0 : (infoSource.size() == 1 ? 1: Integer.MAX_VALUE);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView view = mViews.get(position);
        if (view==null) {
            // The height keeps a 720:200 width-to-height ratio against the screen width; a
            // 1080-pixel-wide screen gives 1080 / 720 × 200 = 300 pixels.
            float imageHeight = MyApplication.windowWidth / 720f * 200f;
            //设置视图大小
            ViewGroup.LayoutParams topViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)imageHeight);
            view = new ImageView(container.getContext());
            view.setLayoutParams(topViewParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener!=null){
                        // The pager position is passed as received, so with wrapping pages it can
                        // be larger than the banner count.
                        onClickListener.setOnClickListener(position);
                    }
                }
            });
            mViews.put(position,view);
        }
        container.addView(view);
        String imgUrl = "";
        // Positions past the end wrap around: with 3 banners, position 7 loads banner 7 % 3 = 1.
        imgUrl = position < infoSource.size()? infoSource.get(position).getAndroid_img(): infoSource.get(position % infoSource.size()).getAndroid_img();
        Glide.with(container.getContext())
                .load(imgUrl)
                .into(view);
        return view;
    }

    private ImageView newView(ViewGroup container) {

        return (ImageView) View.inflate(container.getContext(), R.layout.item_image_layout, null);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
        mViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void setOnClickListener(int position);
    }
}
