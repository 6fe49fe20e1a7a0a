/*
 * Feeds a ListView whose first row is an auto-scrolling image banner and whose later rows are shop
 * items, each with an add button. Row 0 always uses the banner layout and row p shows list item
 * p-1, so the row count is the item count plus one. The banner keeps its state in shared fields:
 * spots supplies the pages, previous holds the current page and lit dot, and handler runs the
 * three-second auto-advance. setBannerLoop schedules that advance, and the page listener pauses
 * and resumes it. setSpots must be given a non-empty list for the banner to appear.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends BaseAdapter {


    /**
     * Row 0 uses TOP_LAYOUT and every later row uses BOTTOM_LAYOUT; getViewTypeCount relies on
     * BOTTOM_LAYOUT being the larger value.
     */
    private final int TOP_LAYOUT = 0;//商城顶部轮播图
    private final int BOTTOM_LAYOUT = 1;//商城展示列表

    /**
     * Receives taps on the add button of item rows; while it is null, those taps do nothing.
     */
    onClick onClick;

    private Context context;

    private List<Mall> list;
    /**
     * A counter that setSpots bumps and stores on the first item before each refresh.
     */
    private int asdf = 10;

    private List<MallSpotBanner> spots;

    //广告轮播图监听器，当前点击广告跳转
    ViewPagerImageAdapter.OnClickListener onClickListener;

    /**
     * The current banner page index. It grows with each auto-advance and can exceed the number of
     * spots, so setSpotBackground maps it onto a dot with a modulo.
     */
    private int previous = 0;
    /**
     * Runs the auto-advance; it is replaced each time the banner row binds.
     */
    private Handler handler;

    public MallAdapter(Context context, ViewPagerImageAdapter.OnClickListener onClickListener) {
        super();
        this.context = context;
        this.onClickListener = onClickListener;
        this.list = new ArrayList<Mall>();


    }

    @Override
    public int getCount() {

        // One extra row is added for the banner: with 3 items the count is 4, and with no list it
        // is 1, so the banner still shows.
        return list == null ? 1 : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TOP_LAYOUT : BOTTOM_LAYOUT;
    }

    @Override
    public int getViewTypeCount() {
        return BOTTOM_LAYOUT + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        TopHolder topHolder = null;
        // A holder is created once for each inflated view and stored in its tag, so a recycled
        // view only needs the cast.
        if (convertView == null) {
            switch (type) {
                case TOP_LAYOUT:
                    convertView = View.inflate(context, R.layout.item_mall_top_layout, null);
                    topHolder = new TopHolder(convertView);
                    convertView.setTag(topHolder);
                    break;
                case BOTTOM_LAYOUT:
                    convertView = View.inflate(context, R.layout.item_mall, null);
                    BottomHolder bottomHolder = new BottomHolder(convertView);
                    convertView.setTag(bottomHolder);
                    break;
            }
        } else {
            switch (type) {
                case TOP_LAYOUT:
                    topHolder = (TopHolder) convertView.getTag();
                    break;
                case BOTTOM_LAYOUT:
                    BottomHolder tag = (BottomHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TOP_LAYOUT:
                // With no spots the banner row is left empty and no loop starts.
                if (spots != null && spots.size() > 0) {
                    // The banner height keeps a 27:11 width-to-height ratio; on a 1080-pixel-wide
                    // window it is 1080 / 27 * 11 = 440 pixels.
                    float v1 = MyApplication.windowWidth / 27f * 11f;
                    LinearLayout.LayoutParams topViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) v1);
                    topHolder.topLayout.setLayoutParams(topViewParams);
                    ViewPagerImageAdapter newsPagerAdapter = new ViewPagerImageAdapter(spots);

                    // Pending advances on the earlier handler are cancelled before a new handler
                    // is made, so rebinding the row does not leave the old loop posting.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }


                    handler = new Handler();
                    newsPagerAdapter.setOnClickListener(onClickListener);
                    topHolder.mViewPager.setAdapter(newsPagerAdapter);
                    //轮播位置
                    topHolder.mViewPager.setCurrentItem(previous);

                    TopHolder finalTopHolder = topHolder;
                    // Listeners are cleared first because the pager of a recycled row keeps the
                    // ones added on earlier binds.
                    topHolder.mViewPager.clearOnPageChangeListeners();
                    topHolder.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        //当轮播图切换，下方小球也切换
                        @Override
                        public void onPageSelected(int position) {

                            // setBannerLoop stores the next page in previous before calling
                            // setCurrentItem, so an auto-advance arrives here with position equal
                            // to previous. In that case the dot before it is cleared and its own
                            // dot is lit, with the last dot counted as the one before dot 0. With
                            // 4 spots and page 5, dot 0 is cleared and dot 1 is lit.
                            if (position == previous) {//当滑到头部或者尾部，在无法滑动状态，小球切换
                                if (position == 0) {
                                    setSpotBackground(finalTopHolder.spotLayout, spots.size() - 1, R.drawable.circular_white);
                                    setSpotBackground(finalTopHolder.spotLayout, 0, R.drawable.bg_third_party_login);
                                } else {
                                    setSpotBackground(finalTopHolder.spotLayout, position - 1, R.drawable.circular_white);
                                    setSpotBackground(finalTopHolder.spotLayout, position, R.drawable.bg_third_party_login);
                                }
                            } else {
                                // A swipe lands on a different page: the old dot is cleared,
                                // previous moves to the new page, and its dot is lit.
                                setSpotBackground(finalTopHolder.spotLayout, previous, R.drawable.circular_white);

                                previous = position;

                                setSpotBackground(finalTopHolder.spotLayout, previous, R.drawable.bg_third_party_login);
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                            //当手指点击轮播，轮播处于停止状态，开始运行自动轮播
                            if (i == ViewPager.SCROLL_STATE_IDLE) {
                                setBannerLoop(finalTopHolder.mViewPager);
                            } else {//手指触摸屏幕，轮播处于滚动状态，将自动轮播移除handler任务
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }

                            }
                        }
                    });
                    //下方小球布局
                    int v = (int) DeviceUtils.dpToPixel(topHolder.mViewPager.getContext(), 5);
                    // Each dot is a 5dp square with 10-pixel side margins. Dots are built only
                    // when the layout is empty, so a recycled banner keeps the dots it already
                    // has.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(v, v);
                    layoutParams.setMargins(10, 0, 10, 0);
                    if (topHolder.spotLayout.getChildCount() == 0) {
                        for (int x = 0; x < spots.size(); x++) {
                            View sonView = new View(topHolder.mViewPager.getContext());
                            sonView.setBackgroundResource(R.drawable.circular_white);
                            sonView.setLayoutParams(layoutParams);
                            topHolder.spotLayout.addView(sonView);
                        }
                    }
                    // Lights the dot for the saved page, so a rebind shows the current position.
                    setSpotBackground(topHolder.spotLayout, previous, R.drawable.bg_third_party_login);
                    //开始自动轮播
                    setBannerLoop(topHolder.mViewPager);
                }
                break;
            case BOTTOM_LAYOUT:
                // Item rows are shifted by one for the banner, so row 1 shows list item 0.
                Mall item = list.get(position - 1);
                BottomHolder bottomHolder = (BottomHolder) convertView.getTag();
                bottomHolder.explain.setText(item.getTitle());
                bottomHolder.price.setText(String.valueOf(item.getPrice()));
                if (!EmptyUtil.isEmpty(item.getMainpic())) {
                    ((App) context.getApplicationContext()).getAppComponent().imageLoader().loadImage(bottomHolder.iv.getContext(), item.getMainpic(), bottomHolder.iv, true);
                } else {
                    // Clearing the image keeps a recycled row from showing the previous item's
                    // picture.
                    bottomHolder.iv.setImageDrawable(null);
                }
                bottomHolder.add.setOnClickListener(view ->
                {
                    if (onClick != null) {
                        // Passes the adapter position with the banner row included;
                        // getData(position) undoes the shift.
                        onClick.addMallButClickListener(position);
                    }
                });
                break;
        }
        return convertView;
    }

    class TopHolder {
        public RelativeLayout topLayout;//轮播图主布局
        public ViewPager mViewPager;//轮播图
        public LinearLayout spotLayout;//轮播下方小球布局

        public TopHolder(View view) {
            topLayout = (RelativeLayout) view.findViewById(R.id.top_banner_layout);
            mViewPager = (ViewPager) view.findViewById(R.id.mall_view_pager);
            spotLayout = (LinearLayout) view.findViewById(R.id.spot_layout);
        }
    }

    /**
     * Copies into the current list instead of adopting newData, unless no list exists yet.
     */
    public void setNewData(List<Mall> newData) {
        if (list == null) {
            list = newData;
        } else {
            list.clear();
            list.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, or adopts data when there is no list.
     */
    public void addData(List<Mall> data) {
        if (list != null) {
            list.addAll(data);
        } else {
            list = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the banner pages. A refresh happens only when items exist, after asdf is bumped and
     * stored on the first item.
     */
    public void setSpots(List<MallSpotBanner> spots) {
        this.spots = spots;
        if (list != null && list.size() > 0) {
            Mall mall = list.get(0);
            mall.setAsdf(++asdf);
            notifyDataSetChanged();
        }
    }

    //判断轮播图位置，如果轮播图切换至旧位置，则让旧位置小球消失，新位置小球出现
    private void setSpotBackground(LinearLayout spotLayout, int oldPosition, int drawble) {
        int position;
        // Page indexes past the last spot wrap around, so with 5 spots page 7 maps to dot 2; an
        // index with no child view is ignored.
        if (oldPosition < spots.size()) {
            position = oldPosition;
        } else {
            position = oldPosition % (spots.size());
        }
        View view = spotLayout.getChildAt(position);
        if (view != null) {
            view.setBackgroundResource(drawble);
        }
    }

    /**
     * Schedules one advance after 3000 ms that moves previous to the next page and then
     * reschedules itself. handler must already exist, and getView creates it before calling this
     * method.
     */
    private void setBannerLoop(final ViewPager mViewPager) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewPager != null) {
                    int childCount = mViewPager.getChildCount();
                    // The pager advances only while it holds more than one child view, so a single
                    // page stops the loop.
                    if (childCount > 1) {
                        // Near the int limit, previous restarts at 1 before the increment and so
                        // becomes 2, which keeps the page index positive.
                        if (previous == Integer.MAX_VALUE - 1) {
                            previous = 1;
                        }
                        previous += 1;
                        mViewPager.setCurrentItem(previous);
                        setBannerLoop(mViewPager);
                    }
                }

            }
        }, 3000);
    }

    /**
     * Takes the adapter position with the banner included, so position 1 returns the first item.
     */
    public Mall getData(int position) {
        return list.get(position - 1);
    }


    /**
     * Caches the picture, title, price and add button of an item row.
     */
    class BottomHolder {
        ImageView iv;
        TextView explain;
        TextView price;
        ImageView add;

        public BottomHolder(View view) {
            iv = (ImageView) view.findViewById(R.id.mall_icon);
            explain = (TextView) view.findViewById(R.id.mall_explain);
            price = (TextView) view.findViewById(R.id.mall_price);
            add = (ImageView) view.findViewById(R.id.mall_add);

        }
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Implemented by the host to handle the add button; it receives the adapter position.
     */
    public interface onClick {
        void addMallButClickListener(int position);

    }
}
