/*
 * Hosts a slide-in drawer. On its first layout it adds a translucent overlay and a drawer four
 * fifths of its width, parked just past its right edge, and lays every child at the top-left
 * corner. The drawer pairs a right list of date items with a left list of content items looked up
 * by date string, plus a header for the chosen item. initData fills both lists, and
 * setSelectionPosition(time, content) records the page's item so that opening highlights it. A
 * horizontal swipe from the right edge or open() shows the drawer. A swipe back, an overlay tap,
 * close() or a left-item click hides it, and a left-item click is also passed to the listener.
 */
package com.eltetor.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.api.Api;
import com.eltetor.app.entity.RightMenuLeftBean;
import com.eltetor.app.entity.RightMenuRightBean;
import com.eltetor.app.mvp.ui.adapter.RightMenuLeftAdapter;
import com.eltetor.app.mvp.ui.adapter.RightMenuRightAdapter;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RightMenuLayout extends ViewGroup {
    private final String TAG = "RIGHTMENULAYOUT";
    private final String backgroundColor = "#55000000";
    /**
     * Right edge passed to onLayout and used as the full width. The closed drawer sits at x =
     * width and the open one at width - menuWidth.
     */
    private int width;
    private View rightMenuLayout;// 右边菜单布局
    private int menuWidth;// 菜单根布局宽度
    private float touchRawX;// 点击时的 x 坐标
    private RightMenuLeftAdapter leftAdapter;
    private RightMenuRightAdapter rightAdapter;
    private ListView rightLv;
    private ListView leftLv;
    /**
     * Index of the selected date row in the right list. initData resets it to 0, and right-row
     * clicks and setSelectionPosition() update it.
     */
    private int rightMyPosition;
    /**
     * Index of the selected row in the left list, used to clear the old selection flag before a
     * new one is set.
     */
    private int leftMyPosition;
    /**
     * Date items in the insertion order of the map given to initData; a right-list click position
     * indexes into this list.
     */
    private List<RightMenuRightBean> list;
    private HashMap<String, List<RightMenuLeftBean>> strMap; // 保存左侧数据
    private View view; // 透明背后的背景view
    private boolean isOpen;// 是否开启菜单
    private boolean opening;// 是否 正在打开 或者 开启
    private boolean isIntercept = false; //是否拦截 当前的操作; true:拦截  false : 不拦截
    private boolean canOpen = true; //是否可以打开 出该控件
    private ImageView topBackgroundIv;// 上面背景控件
    private RelativeLayout topRootLayout;// topContentTv的根布局
    private TextView topContentTv;// 内容文本控件
    private TextView topYearTv;// 年 文本控件
    private TextView topMonthTv;// 月 文本控件
    private ImageView leftBottomIcon;// 左侧栏底部图标
    private RelativeLayout leftBottomIconLayout;
    private int leftLayoutHeight;// 左侧栏包裹的一个父布局的高度
    private RelativeLayout leftLayout;// 左侧栏包裹的父布局
    private String pageTime;// 页面时间
    private String pageContent;// 页面内容
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used by dispatchTouchEvent to tell a
     * horizontal swipe from a vertical scroll.
     */
    private float dispatchRawX;
    private float dispatchRawY;
    private LeftItemClickListener leftItemClickListener;


    public RightMenuLayout(Context context) {
        super(context);
    }

    public RightMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured with this view's own specs; onLayout then places each child at
        // its measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // width uses r alone, so it equals the view's width only when l is 0.
        width = r;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every child is placed at the top-left corner. The drawer's horizontal position comes
            // only from setX or translationX, which are interchangeable here because its left edge
            // is 0.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        // 初始化 菜单布局控件
        if (rightMenuLayout == null) {
            // The overlay and drawer are built once, on the first layout pass. Later passes skip
            // this block, so menuWidth keeps the value computed from the first width.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            // Overlay covering the whole container in translucent black. It stays GONE until the
            // drawer opens, and it is clickable so touches do not reach the page behind it.
            view = new View(getContext());
            view.setLayoutParams(layoutParams);
            view.setVisibility(GONE);
            view.setBackgroundColor(Color.parseColor(backgroundColor));
            rightMenuLayout = View.inflate(getContext(), R.layout.right_menu_layout, null);
            view.setClickable(true);
            rightMenuLayout.setClickable(true); // 为了当 侧边栏显示时，禁止向下传递事件，来阻止底部页面的滑动
            topContentTv = (TextView) rightMenuLayout.findViewById(R.id.right_menu_top_title_tv);
            topYearTv = (TextView) rightMenuLayout.findViewById(R.id.right_menu_top_year_tv);
            topMonthTv = (TextView) rightMenuLayout.findViewById(R.id.right_menu_top_month_tv);
            topBackgroundIv = (ImageView) rightMenuLayout.findViewById(R.id.right_menu_top_background);
            leftBottomIcon = (ImageView) rightMenuLayout.findViewById(R.id.right_menu_left_bottom_icon);
            leftBottomIconLayout = (RelativeLayout) rightMenuLayout.findViewById(R.id.right_menu_left_bottom_icon_layout);
            leftLayout = (RelativeLayout) rightMenuLayout.findViewById(R.id.right_menu_left_layout);
            topRootLayout = (RelativeLayout) rightMenuLayout.findViewById(R.id.right_menu_top_root_layout);
            // 设置该布局的高度 和 内边距
            topRootLayout.post(() -> {
                // Runs after the header has been laid out, so its height is known. The status bar
                // height is added to both the height and the top padding, so the text stays below
                // the status bar.
                int height = topRootLayout.getHeight();
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, height + MyApplication.statusBarHeight);
                topRootLayout.setLayoutParams(layoutParams1);
                // 设置左内边距
                float radio = MyApplication.windowWidth / 720f;
                // Left padding is 20 units on a 720-wide reference, scaled to the window width. A
                // window 1080 wide gives a ratio of 1.5 and 30 px of padding.
                int l1 = (int) (20 * radio);
                topRootLayout.setPadding(l1, MyApplication.statusBarHeight, 0, 0);
            });
            // 获取左侧栏 包裹父容器的高度，目的是验证当item的项数超过屏幕的范围时，提示可以滑动的图标显示与隐藏
            leftLayout.post(() -> leftLayoutHeight = leftLayout.getHeight());

            // Integer division happens first. A width of 1080 gives 1080 / 5 = 216 and 216 * 4 =
            // 864 px; a width of 1083 also gives 864.
            menuWidth = width / 5 * 4;
            layoutParams = new ViewGroup.LayoutParams(menuWidth, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            rightMenuLayout.setLayoutParams(layoutParams);
            // The drawer starts fully off screen to the right. Adding the overlay first keeps it
            // below the drawer.
            rightMenuLayout.setX(width);
            addView(view);
            addView(rightMenuLayout);
            //设置字体
            Typeface type = Typeface.createFromAsset(view.getContext().getAssets(),
                    "font/HelveticaNeueLTPro-BdCn.otf");
            topYearTv.setTypeface(type);
            topContentTv.setTypeface(type);
            topMonthTv.setTypeface(type);
            //----------初始化 左右两侧的数据源适配器---------
            rightLv = (ListView) rightMenuLayout.findViewById(R.id.right_menu_right_lv);
            leftLv = (ListView) rightMenuLayout.findViewById(R.id.right_menu_left_lv);
            // Both adapters start empty; initData later fills them through setData, so initData
            // needs this block to have run.
            leftAdapter = new RightMenuLeftAdapter(new ArrayList<>());
            rightAdapter = new RightMenuRightAdapter(new ArrayList<>());
            rightLv.setAdapter(rightAdapter);
            leftLv.setAdapter(leftAdapter);
            //----------结束--------------------
            // 设置底部的滑动图标
            Glide.with(leftBottomIcon.getContext()).load(R.mipmap.menu_left_bottom_icon)
                    .into(leftBottomIcon);
            // 设置右侧菜单栏的条目点击事件
            rightLv.setOnItemClickListener((parent, view, position, id) -> {
                // 1.右侧布局点击事件
                // 2.为了模拟视觉上的完整，需要在点击右侧的时候，左侧要默认访问第一项
                // 3.既然右侧加载 其下对应的子项数据，需要改变刷新左侧的数据
                // 4.然后同时加载改变顶部的布局显示
                // 5.设置这个布局的左下角图标的显示与否，目的是，当左侧栏显示的item数据超出屏幕范围，
                // 好提示用户 可以滑动
                // *** 右侧 item 选中设置开始 ***
                List<RightMenuRightBean> data = rightAdapter.getData();
                // 取消原来的选中状态
                data.get(rightMyPosition).setSelection(false);
                // 获取点击的item
                RightMenuRightBean rightMenuRightBean = data.get(position);
                // 设置选中状态
                rightMenuRightBean.setSelection(true);
                // 保存当前位置
                rightMyPosition = position;
                // 适配器刷新
                rightAdapter.notifyDataSetChanged();
                // *** 左侧 item 选中设置开始 ***
                // 如果有多项，默认选择第0项
                List<RightMenuLeftBean> leftData = leftAdapter.getData();
                // These steps act on the left list shown before the switch. The old selection is
                // cleared only if its index still fits that list, and then its first row is
                // flagged.
                if (leftMyPosition < leftData.size()) leftData.get(leftMyPosition).setSelection(false);
                leftMyPosition = 0;
                if (!leftData.isEmpty()) leftData.get(leftMyPosition).setSelection(true);
                // *** 左侧 item 选中设置结束 ***
                // 获取到 左侧数据
                // Needs a strMap entry for the clicked datetime.
                List<RightMenuLeftBean> rightMenuLeftBeans = strMap.get(list.get(position).getDatetime());
                // 改变 顶部 的数据显示
                for (int x = 0; x < rightMenuLeftBeans.size(); x++) {
                    // The new date's first left item is flagged and shown in the header, and all
                    // others are cleared, so an empty list leaves the header unchanged.
                    // setTopTvContent also stores this item as pageTime and pageContent.
                    RightMenuLeftBean rightMenuLeftBean = rightMenuLeftBeans.get(x);
                    if (x == 0) {
                        rightMenuLeftBean.setSelection(true);
                        setTopTvContent(rightMenuLeftBean);
                    } else {
                        rightMenuLeftBean.setSelection(false);
                    }
                }
                // The selection flags were set on the beans held in strMap, so they persist the
                // next time this date is shown.
                leftAdapter.setData(rightMenuLeftBeans);
                leftAdapter.notifyDataSetChanged();
                // 设置左侧栏是否显示可以滑动的提示图标
                setLeftBottomIconIsGone(rightMenuLeftBeans.size());
            });
            // 设置左侧的item的点击事件
            leftLv.setOnItemClickListener((parent, view, position, id) -> {
                // 1.左侧找到被点击的项
                // 2.修改左侧集合中的选中项
                // 3.设置顶部布局数据，包括背景
                // 4.返回给页面 左侧选中项的数据
                if (leftAdapter.getData().size() != position) {
                    // A position equal to the data size has no bean behind it, so that click is
                    // ignored.
                    List<RightMenuLeftBean> data = leftAdapter.getData();
                    RightMenuLeftBean leftBean = data.get(position);
                    leftBean.setSelection(true);
                    // When the already selected row is clicked again, the adapter and header stay
                    // as they are. The drawer still closes and the listener still fires.
                    if (leftMyPosition != position) {
                        data.get(leftMyPosition).setSelection(false);
                        leftMyPosition = position;
                        leftAdapter.notifyDataSetChanged();
                        setTopTvContent(leftBean);
                    }
                    // close() starts a 200 ms slide-out. The listener call below waits 230 ms, so
                    // it runs after that animation has ended.
                    close();
                    if (leftItemClickListener != null) {
                        //获取当前点击的项的右侧数据
                        RightMenuRightBean rightBean = rightAdapter.getData().get(rightMyPosition);
                        // 由于右侧栏关闭有个动画
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // rightBean was read at click time from rightMyPosition, so a
                                // later right-row selection does not change what is reported. In
                                // test mode the content is also shown as a toast.
                                String content = leftBean.getContent();
                                leftItemClickListener.setLeftItemClickListener(leftBean, rightBean);
                                if (Api.isTest) ToastUtil.showShort(content);
                            }
                        }, 230);
                    }
                }
            });
            // Tapping the overlay, which covers the page area outside the drawer, closes the
            // drawer.
            view.setOnClickListener(v -> {
                close();// 点击 透明布局 后关闭
            });
        }
    }

    /**
     * 根据左边栏显示的item项数 来判断是否显示提示可以滑动的图标
     */
    private void setLeftBottomIconIsGone(int size) {
        // A height of 0 means the left panel has not been laid out yet. The check is re-posted
        // until a real height arrives, and each retry passes the same size.
        if (leftLayoutHeight == 0) {
            leftLayout.post(() -> {
                // 如果没有正确高度，则重新获取高度
                leftLayoutHeight = leftLayout.getHeight();
                setLeftBottomIconIsGone(size);
            });
        } else {
            // 获取单项的高度
            int leftItemHeight = (int) DeviceUtils.dpToPixel(rightMenuLayout.getContext(), 100);
            if (leftItemHeight * size > leftLayoutHeight) {
                if (Api.isTest) ToastUtil.showShort("提示滑动--显示");
                leftBottomIconLayout.setVisibility(VISIBLE);
            } else {
                if (Api.isTest) ToastUtil.showShort("提示滑动--隐藏");
                leftBottomIconLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置选择的新闻的位置信息
     */
    private void setSelectionPosition() {
        // 侧边栏显示时就需要设置相关信息
        // 初始化 左、右侧适配器的信息
        int leftPosition = 0;
        int rightPosition = 0;
        // 1.获取打开时，当前页面的年月
        // 2.根据数据中的数据高亮显示打开页面的新闻
        // 3.如果没有打开时的新闻项，则显示第一项数据
        List<RightMenuLeftBean> rightMenuLeftBeans;
        // If initData never ran, strMap is null, so the lookup throws and the method returns
        // without changing anything.
        try {
            rightMenuLeftBeans = strMap.get(pageTime);
        } catch (Exception e) {
            return;
        }
        // 没有对应时间的数据时直接返回
        if (rightMenuLeftBeans == null || rightMenuLeftBeans.isEmpty())
            return;
        // noSelectionTotal counts rows whose content differs from pageContent.
        // hasSelectionPostition remembers the last row that carried a selection flag on entry.
        int noSelectionTotal = 0; // 统计出全部条目项
        int hasSelectionPostition = -1; // 判断是否有被选中项
        for (int x = 0; x < rightMenuLeftBeans.size(); x++) {
            RightMenuLeftBean rightMenuLeftBean = rightMenuLeftBeans.get(x);
            if (rightMenuLeftBean.isSelection())
                hasSelectionPostition = x;
            // 存在点击的项目
            if (rightMenuLeftBean.getContent().equals(pageContent)) {
                // Every row whose content equals pageContent is flagged and shown in the header,
                // and with duplicates the last match sets leftPosition. setTopTvContent also
                // rewrites pageTime through the public overload, so the right-list match below
                // uses this bean's date whenever its datetime contains a space.
                rightMenuLeftBean.setSelection(true);
                setTopTvContent(rightMenuLeftBean);
                leftPosition = x;
            } else {
                noSelectionTotal++;
                rightMenuLeftBean.setSelection(false);
            }
        }
        // 遇到没有选中的情况
        // 1.在全部非选中的情况
        if (noSelectionTotal == rightMenuLeftBeans.size()) {
            // Reached when no row matched. If some row carried a flag on entry, the method returns
            // here, before the adapters, stored positions and scroll are updated. Otherwise the
            // first row is flagged and shown, and leftPosition stays 0.
            if (hasSelectionPostition != -1) {
                return;//说明有选中的项目
            }
            // 否则，就需要设置第一项为选中了
            RightMenuLeftBean rightMenuLeftBean = rightMenuLeftBeans.get(0);
            rightMenuLeftBean.setSelection(true);
            setTopTvContent(rightMenuLeftBean);
        }

        // From here the left panel shows the strMap list for pageTime, and leftMyPosition points
        // at the matched row.
        leftAdapter.setData(rightMenuLeftBeans);
        leftAdapter.notifyDataSetChanged();
        leftMyPosition = leftPosition;
        leftLv.smoothScrollToPosition(leftPosition + 1);
        // 设置右侧的选中项和将条目移动到中间的位置
        List<RightMenuRightBean> data = rightAdapter.getData();
        // Right rows whose date string equals pageTime are flagged, and the last match sets
        // rightPosition. With no match, no row is flagged and the list scrolls to row 0.
        for (int x = 0; x < data.size(); x++) {
            RightMenuRightBean rightMenuRightBean = data.get(x);
            if (rightMenuRightBean.getDatetime().equals(pageTime)) {
                rightMenuRightBean.setSelection(true);
                rightPosition = x;
            } else {
                rightMenuRightBean.setSelection(false);
            }
        }

        rightAdapter.notifyDataSetChanged();
        rightLv.smoothScrollToPosition(rightPosition);
        rightMyPosition = rightPosition;
        // 检查隐藏图标显示
        setLeftBottomIconIsGone(rightMenuLeftBeans.size());
    }

    /**
     * 设置顶部内容
     */
    private void setTopTvContent(RightMenuLeftBean rmlb) {
        // Fills the header from one left bean. Through setSelectionPosition(time, content), it
        // also makes that bean the one the next opening highlights.
        topContentTv.setText(rmlb.getContent());
        topYearTv.setText(rmlb.getYearAndMonth());
        topMonthTv.setText(rmlb.getUsMonth());
        // A bean without a top image falls back to the bundled background, so an earlier bean's
        // image does not stay visible.
        if (!TextUtils.isEmpty(rmlb.getTopimg())) {
            Glide.with(topBackgroundIv.getContext()).load(rmlb.getTopimg()).into(topBackgroundIv);
        } else {
            // 加载默认的背景
            topBackgroundIv.setImageResource(R.drawable.right_menu_background);
        }
        setSelectionPosition(rmlb.getDatetime(), rmlb.getContent());
    }

    /**
     * 拦截 touch事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before ViewGroup's own dispatch asks onInterceptTouchEvent, so isIntercept is
        // already decided for the current event.
        if (isOpen) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dispatchRawX = ev.getRawX();
                    dispatchRawY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float touchMoveX = Math.abs(ev.getRawX() - dispatchRawX);
                    float touchMoveY = Math.abs(ev.getRawY() - dispatchRawY);
                    // While the drawer is open, the first move beyond 10 px on either axis decides
                    // the gesture. A mostly vertical move leaves it to the lists, and a mostly
                    // horizontal one lets this view drag the drawer. For example, dx 30 and dy 12
                    // intercepts, while dx 8 and dy 15 does not. Smaller moves fall through to the
                    // edge rule below.
                    if (touchMoveX > 10 || touchMoveY > 10) {
                        if (touchMoveY > touchMoveX) {
                            isIntercept = false;
                            return super.dispatchTouchEvent(ev);
                        } else {
                            isIntercept = true;
                            return super.dispatchTouchEvent(ev);
                        }
                    }
                    break;
            }
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dispatchRawX = ev.getRawX();
                dispatchRawY = ev.getRawY();
                break;
            // Edge rule: the finger must have gone down in the rightmost 80 px, then moved more
            // than 50 px horizontally and less than 20 px vertically. With width 1080, a down at
            // 1020 moving to 960 with 5 px of drift is intercepted; a down at 990 never is.
            case MotionEvent.ACTION_MOVE:
                // 获取按下时的x轴位置
                if (dispatchRawX > (width - 80)) {
                    // 判断出 若滑动时，是偏向 x 轴，则拦截事件
                    // 执行打开操作以及刷新界面位置
                    isIntercept = Math.abs(dispatchRawX - ev.getRawX()) > 50 && Math.abs(dispatchRawY - ev.getRawY()) < 20;
                } else {
                    isIntercept = false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 对 touch 事件进行拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With opening disabled, by an empty initData map or by setCanOpen(false), the default
        // ViewGroup behaviour applies and no swipe is taken.
        if (!canOpen) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchRawX is the anchor from which onTouchEvent measures the drag distance.
                touchRawX = ev.getRawX();

                // opening limits setSelectionPosition() to the first down of a gesture.
                // onTouchEvent clears it again on ACTION_UP.
                if (!opening) {
                    opening = true;
                    setSelectionPosition();
                }
                break;
        }
        // Returns the decision made in dispatchTouchEvent for this same event.
        return isIntercept;
    }

    /**
     * 控制菜单的打开与关闭操作
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float touchX = event.getRawX();
                float menuX;
                if (isOpen) {
                    // The drawer moves twice as far as the finger. With width 1080 and menuWidth
                    // 864, a closed-drawer drag from 1040 to 940 gives 1080 - 200 = 880. With the
                    // drawer open, dragging right by 100 from the anchor gives 216 + 200 = 416.
                    menuX = width - menuWidth - (touchRawX - touchX) * 2;
                } else {
                    menuX = width - (touchRawX - touchX) * 2;
                }
                // The position is clamped between fully open (width - menuWidth) and fully closed
                // (width).
                if (menuX > width) {
                    menuX = width;
                } else if (menuX < width - menuWidth) {
                    menuX = width - menuWidth;
                }
                rightMenuLayout.setX(menuX);
                // The overlay appears as soon as any part of the drawer is on screen.
                if (menuX < width && view.getVisibility() != VISIBLE) {
                    view.setVisibility(VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                opening = false;
                // The drawer snaps by its midpoint. With width 1080 and menuWidth 864 the
                // threshold is 1080 - 432 = 648, so releasing at 880 closes the drawer and
                // releasing at 600 opens it.
                int menuMiddleX = width - menuWidth / 2;
                float upX = rightMenuLayout.getX();
                if (upX > menuMiddleX) {
                    isOpen = false;
                } else {
                    isOpen = true;
                }
                ObjectAnimator objectAnimator = null;
                if (!isOpen) {
                    if (view.getVisibility() == VISIBLE) {
                        view.setVisibility(GONE);
                    }
                    // translationX equals the x set during the drag because the drawer's left edge
                    // is 0, so the snap starts exactly where the finger left it.
                    objectAnimator = ObjectAnimator.ofFloat(rightMenuLayout, "translationX", upX, width);
                } else {
                    // 设置选中位置
                    setSelectionPosition();
                    objectAnimator = ObjectAnimator.ofFloat(rightMenuLayout, "translationX", upX, width - menuWidth);
                }
                objectAnimator.setDuration(100);
                objectAnimator.start();
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Overlay visibility follows isOpen as it stands when the 100 ms snap
                        // ends.
                        if (isOpen) {
                            view.setVisibility(VISIBLE);
                        } else {
                            view.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Clearing isIntercept makes the next gesture start without interception.
                isIntercept = false;
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Callback for a left-list click, given the clicked content item and the date item selected at
     * that moment.
     */
    public interface LeftItemClickListener {
        void setLeftItemClickListener(RightMenuLeftBean leftBean, RightMenuRightBean rightBean);
    }

    /**
     * 设置数据
     */
    public void initData(LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> map) {
        // The adapters are created in the first onLayout, so this must run after this view has
        // been laid out. An empty map disables swiping; a non-empty map leaves canOpen as it is.
        if (map.size() == 0) {
            setCanOpen(false);
            return;
        }
        strMap = new HashMap<>();
        list = new ArrayList<>();
        // Entries are walked in the map's insertion order, so the right list shows dates in that
        // order. Two date items with the same datetime both appear in the list, but strMap keeps
        // only the later one's left list.
        for (Map.Entry<RightMenuRightBean, List<RightMenuLeftBean>> entity : map.entrySet()) {
            RightMenuRightBean rmrb = entity.getKey();
            list.add(rmrb);
            strMap.put(rmrb.getDatetime(), map.get(rmrb));
        }
        if (list.size() == 0 || strMap.size() == 0) {
            setCanOpen(false);
            return;
        }
        rightMyPosition = 0;
        RightMenuRightBean rightMenuRightBean = list.get(rightMyPosition);
        rightMenuRightBean.setSelection(true);
        rightAdapter.setData(list);

        // 默认进入第一个时间项的第一条数据
        List<RightMenuLeftBean> rmrbList = strMap.get(list.get(0).getDatetime());
        // With no left items for the first date, the method stops after filling the right list and
        // leaves the left list and header as they were.
        if (rmrbList == null || rmrbList.size() <= 0) {
            // 不包含这个时间点的数据
            // 或者 这个时间点右侧的内容没有数据
            return;
        }
        leftMyPosition = 0;
        RightMenuLeftBean rightMenuLeftBean = rmrbList.get(leftMyPosition);
        rightMenuLeftBean.setSelection(true);
        // setTopTvContent below also records this first item as pageContent, and as pageTime when
        // its datetime contains a space, so an opening without a later setSelectionPosition call
        // highlights it.
        leftAdapter.setData(rmrbList);
        // 设置顶部内容
        setTopTvContent(rightMenuLeftBean);
        // 这里需要设置下底部滑动图标显示
        setLeftBottomIconIsGone(rmrbList.size());
    }

    /**
     * 设置选中项
     *
     * @param time    传递 yyyy-MM-dd HH:mm:ss
     * @param content 内容
     */
    public void setSelectionPosition(@NonNull String time, @NonNull String content) {
        // pageTime keeps only the text before the first space and is later compared with the
        // strMap keys and right-item datetimes. A time that is empty or has no space leaves
        // pageTime unchanged, while content is always stored.
        if (!TextUtils.isEmpty(time)) {
            if (time.contains(" ")) {
                pageTime = time.split(" ")[0];
            }
        }
        pageContent = content;
    }

    /**
     * 设置当前是否可以打开
     */
    public void setCanOpen(boolean canOpen) {
        // Checked only at the start of onInterceptTouchEvent, so it blocks swipes but not open().
        this.canOpen = canOpen;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    /**
     * Does nothing when already open. It first refreshes the highlighted items, then slides the
     * drawer in over 200 ms from fully closed, showing the overlay at once.
     */
    public synchronized void open() {
        if (!isOpen) {
            isOpen = true;
            setSelectionPosition();
            // 目标位置 最左边
            // 初始位置为最右边
            // 右侧边栏向左移动一个菜单的宽度
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rightMenuLayout, "translationX", width, width - menuWidth);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing when already closed. It slides from fully open to fully closed in 200 ms and
     * hides the overlay only when the animation ends, so the overlay keeps blocking touches during
     * the slide.
     */
    public synchronized void close() {
        if (isOpen) {
            isOpen = false;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rightMenuLayout, "translationX", width - menuWidth, width);
            objectAnimator.setDuration(200);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    public void setLeftItemClickListener(LeftItemClickListener leftItemClickListener) {
        this.leftItemClickListener = leftItemClickListener;
    }
}
