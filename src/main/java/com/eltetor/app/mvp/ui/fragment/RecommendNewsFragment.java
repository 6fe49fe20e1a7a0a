/*
 * Shows recommended news as a page-flipping vertical list, with a horizontally auto-scrolling top
 * banner, a calendar popup and a right-side time menu, all driven by an injected presenter.
 * initData registers with EventBus and asks the presenter to load data, check the global toast and
 * fetch menu data. The presenter answers through the contract methods here, such as setAdapter,
 * showTopNews, setMenuInitInfo and showCustomToast. Picking a time in the right menu sets
 * completeTime and isTime, and the next onRefresh scrolls to that time instead of reloading. JZ
 * video playback is released on pause, on becoming visible, on flip scrolls and before the
 * calendar opens.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerRecommendNewComponent;
import com.eltetor.app.di.module.RecommendNewModule;
import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.AudioInfo;
import com.eltetor.app.entity.DateCalendar;
import com.eltetor.app.entity.IsShowGlobalToastInfo;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.entity.RightMenuLeftBean;
import com.eltetor.app.entity.RightMenuRightBean;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RecommendNewContract;
import com.eltetor.app.mvp.presenter.RecommendNewsPresenter;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.RedEnvelopesCampaignActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.CalendarAdapter;
import com.eltetor.app.mvp.ui.adapter.RecommendTopNewsAdapter;
import com.eltetor.app.mvp.ui.adapter.recommend.RecommendNewsAdapter;
import com.eltetor.app.utils.CalendarPopWnd;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.suspensionWindow.floatwindow.FloatWindowManager;
import com.eltetor.app.utils.suspensionWindow.floatwindow.FloatWindowPermissionChecker;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyGlobalShowToast;
import com.eltetor.app.view.MyLinearLayoutManager;
import com.eltetor.app.view.RecommendNewsLoadingView;
import com.eltetor.app.view.RightMenuLayout;
import com.eltetor.app.view.flipview.FlipLayoutManager;
import com.eltetor.app.view.flipview.FlipRefreshListener;
import com.eltetor.app.view.flipview.MySnap;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's view and also as the listener for flip pull-to-refresh, adapter
 * load-more, right menu item clicks and global toast clicks, passing each callback on to the
 * presenter or to the layouts below.
 */
public class RecommendNewsFragment extends BaseFragment<RecommendNewsPresenter>
        implements RecommendNewContract.View, FlipRefreshListener.Listener, BaseQuickAdapter.RequestLoadMoreListener, RightMenuLayout.LeftItemClickListener, MyGlobalShowToast.ContentClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_hint)
    TextView refreshHint;
    @BindView(R.id.refresh_icon)
    ImageView refreshIcon;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_top)
    TextView tv_top;

    /**
     * Handed in by the presenter through setAdapter; its getmIndex map, from a complete time to a
     * list position, drives the time jumps below.
     */
    private RecommendNewsAdapter mAdapter;
    /**
     * Created on the first setAdapter call and reused afterwards; it is also handed to the
     * presenter.
     */
    private FlipRefreshListener mFlipListener;
    private boolean isSlidingToLeft = false;

    //右侧菜单数据
    RightMenuLayout rootLayout;
    /**
     * True after a time is picked in the right menu; the next onRefresh clears it and scrolls to
     * completeTime instead of asking the presenter to reload.
     */
    private boolean isTime = false;

    /**
     * Bound to the looper of the thread that builds the fragment; it delays the banner auto-scroll
     * and posts menu data.
     */
    private Handler handler = new Handler();
    /**
     * Smooth-scrolls the banner toward the far end so it keeps moving, and sets isGo so onResume
     * knows auto-scroll has begun.
     */
    private Runnable playTask = new Runnable() {
        public void run() {
            rvTop.smoothScrollToPosition(Integer.MAX_VALUE);
            isGo = true;
        }
    };
    /**
     * Adapter position of the banner child under the latest touch, or -1 when the touch is not
     * over a child.
     */
    private int childPosition;
    boolean isGo;
    /**
     * Time of the last ACTION_DOWN on the banner; while it is 0 no tap can be recognised.
     */
    long oldTime = 0;
    /**
     * Time the last detail screen was opened from the banner; taps within 1500 ms of it are
     * ignored.
     */
    long openFragmentTime;
    long timeDifference;
    float upX;
    /**
     * Complete time of the last right-menu pick, used as the key into the adapter's index.
     */
    private String completeTime;
    CalendarPopWnd popWnd;
    public static RecommendNewsFragment newInstance() {
        RecommendNewsFragment fragment = new RecommendNewsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view, so injection sets mPresenter; every
        // presenter call here relies on it having run.
        DaggerRecommendNewComponent.builder().appComponent(appComponent).recommendNewModule(new RecommendNewModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter.onRefresh();
        mPresenter.globalToastIsShow();
        // The calendar reports a picked date, and only the part before its first space is sent for
        // a reload, so a value "D T" becomes "D" and a value with no space is passed whole.
        // Nothing happens when the fragment is detached or the date is null.
        popWnd = new CalendarPopWnd(getContext(), new CalendarAdapter.CalendarDateRequestListener() {
            @Override
            public void dateRequestListener(DateCalendar date) {
                FragmentActivity activity = getActivity();
                if(activity == null){
                    return;
                }
                if(date == null){
                    return;
                }
                String dat =  date.getDate().split(" ")[0];
                mPresenter.onRefresh(dat);
            }
        });

        // Retry goes through onRefresh so it repeats the network check and honours a pending time
        // jump.
        loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
            @Override
            public void retry() {
                onRefresh();
            }
        });

        // The menu data comes back later through setMenuInitInfo.
        mPresenter.getMenuInfoPaging();
    }

    /**
     * Needed for time jumps, since isTime is only set from the left item click callback registered
     * here.
     */
    public void setRootLayout(RightMenuLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.rootLayout.setLeftItemClickListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setAdapter(RecommendNewsAdapter mAdapter) {
        recyclerView.setAdapter(mAdapter);
        this.mAdapter = mAdapter;

        FlipLayoutManager layoutManager = new FlipLayoutManager(getContext());
        // With no item animator, data changes redraw items without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setLoadMoreView(new RecommendNewsLoadingView());
        // Reaching the end of the list calls onLoadMoreRequested, which asks the presenter for
        // more.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // The calendar icon opens the date popup; the broadcast icon asks the presenter for audio,
        // which comes back through showFloatWindowManager.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_calendar: // 日历
                        showPopup();
                        break;
                    case R.id.iv_news_broadcast://新闻播报
                        mPresenter.getAudio();
                        break;
                }
            }
        });

        // Snapping makes a fling settle on a single item, matching the flip layout.
        MySnap snap = new MySnap();
        snap.attachToRecyclerView(recyclerView);

        if (mFlipListener == null) {
            mFlipListener = new FlipRefreshListener(this);
        }
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        // The flip listener reports drag progress to onDrag, refresh to onRefresh and scrolling to
        // onScroll.
        recyclerView.addOnScrollListener(mFlipListener);
        // When scrolling stops, the right menu highlight follows the first visible item, but only
        // if it has an hourly time and a top title and rootLayout is set. The size check skips
        // positions past the data, such as the load-more row.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if(firstVisibleItemPosition < mAdapter.getData().size()){
                        RecommendNews recommendNews = mAdapter.getData().get(firstVisibleItemPosition);
                        if(!EmptyUtil.isEmpty(recommendNews.getHourlytime()) && !EmptyUtil.isEmpty(recommendNews.getTemplate().getTopTitle()) && !EmptyUtil.isEmpty(rootLayout)){
                            rootLayout.setSelectionPosition(recommendNews.getHourlytime(), recommendNews.getTemplate().getTopTitle());
                        }
                    }
                }
            }
        });
        // With items already present, one zero-delta call lets the flip listener evaluate the
        // current position without waiting for a user scroll.
        if (mAdapter.getData().size() != 0) {
            mFlipListener.onScrolled(recyclerView, 0, 0);
        }

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // The presenter keeps the listener and list for its own use.
        mPresenter.setmFlipListener(mFlipListener, recyclerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Videos are released when the fragment becomes visible again; hiding it does not release
        // them here.
        if (!hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showFloatWindowManager(List<Audio> list) {
        FloatWindowManager floatWindowManager = FloatWindowManager.getInstance();
        ArrayList<News> newslist = new ArrayList<>();
        for (Audio audio : list){
            newslist.add(audio.getNews());
        }
        FragmentActivity activity = getActivity();
        if (activity == null){
            return;
        }
        if(newslist != null && newslist.size() > 0){
            floatWindowManager.init(activity, newslist,MyApplication.windowWidth, MyApplication.windowHeight);
            floatWindowManager.showFloatWindow();
        }else {
            ToastUtil.showShort("没有可播放的新闻");
        }

    }

    @Override
    public void showEmpryView() {
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTopNews(List<News> newsList) {
        // Expects a non-empty list, since the first item's image is read. The close button hides
        // the banner, the first image becomes its background with a white close icon over it, and
        // auto-scroll starts after one second.
        rlTop.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlTop.setVisibility(View.GONE);
            }
        });
        if (!EmptyUtil.isEmpty(newsList.get(0).getImg())) {
            ((App) getContext().getApplicationContext()).getAppComponent().imageLoader().loadImage(getContext(), newsList.get(0).getImg(), ivBg);
            ivClose.setImageResource(R.drawable.ic_white_close);
        }
        RecommendTopNewsAdapter recommendTopNewsAdapter = new RecommendTopNewsAdapter(newsList);
        MyLinearLayoutManager llManager = new MyLinearLayoutManager(getActivity());
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(llManager);
        rvTop.setAdapter(recommendTopNewsAdapter);
        handler.postDelayed(playTask, 1000);

        // Always returns false, so it only watches touches and the banner still scrolls normally;
        // a short, still touch is treated as a tap on an item.
        rvTop.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float downX, downY, upY;
            News news;
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
                View childView = view.findChildViewUnder(e.getX(), e.getY());
                childPosition = view.getChildPosition(childView);
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldTime = System.currentTimeMillis();
                        downX = e.getRawX();
                        downY = e.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        upX = Math.abs(downX - e.getRawX());
                        upY = Math.abs(downY - e.getRawY());
                        /**
                         * 判断点击内容，使不滑动布局也能点击图片跳转
                         */
                        timeDifference = System.currentTimeMillis() - oldTime;
                        // A tap is 30 to 200 ms long with under 20 px of travel on both axes.
                        // oldTime != 0 ensures an ACTION_DOWN was seen first, and childPosition >= 0
                        // that it landed on an item. Anything else is treated as a swipe and only
                        // resumes auto-scroll.
                        if (timeDifference < 200 && timeDifference > 30 && upX < 20 && upY < 20 && oldTime != 0 && childPosition >= 0) {
                            // Positions past the list wrap around: with 5 items, position 12 gives
                            // 12 % 5 = 2.
                            if (childPosition < newsList.size()) {
                                news = newsList.get(childPosition);
                            }else {
                                news = newsList.get(childPosition % newsList.size());
                            }
                            // Retype "0" opens the news detail and "1" the video detail; other
                            // values open nothing. A non-empty retype breaks out of the switch, so
                            // auto-scroll is not restarted after such a tap.
                            if (!EmptyUtil.isEmpty(news.getRetype())) {
                                if(System.currentTimeMillis() - openFragmentTime > 1500) {
                                    openFragmentTime = System.currentTimeMillis();
                                    if(news.getRetype().equals("0")){ //新闻
                                        NewsDetailActivity.open(RecommendNewsFragment.this.getActivity(), news.getNewsid());
                                    }else if(news.getRetype().equals("1")){//视频
                                        VideoDetailActivity.open(RecommendNewsFragment.this.getActivity(), news.getNewsid());
                                    }
                                }
                                break;
                            }
                        }
                        //延迟恢复自动滚动
                        handler.postDelayed(playTask,500);
                        break;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public void setMenuInitInfo(final LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> map) {
        // Posted to the handler so the menu is filled on its looper thread; any exception,
        // including one from a null rootLayout, is printed and not rethrown.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    rootLayout.initData(map);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        //自动滚动已开始时继续滚动
        if(isGo){
            rvTop.smoothScrollToPosition(Integer.MAX_VALUE);
        }
        // Shows the last known toast info again on resume, so the floating toast returns after
        // leaving and coming back.
        if(isShowToastInfo != null){
            showCustomToast(isShowToastInfo);
        }
    }
    private MyGlobalShowToast toast;
    private IsShowGlobalToastInfo isShowToastInfo;

    @Override
    public void showCustomToast(IsShowGlobalToastInfo isShowToastInfo) {
        this.isShowToastInfo = isShowToastInfo;
        if(isShowToastInfo.getModular() == 1){
            FragmentActivity activity = getActivity();
            if(activity != null){
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !FloatWindowPermissionChecker.checkFloatWindowPermission()){
                    if(FloatWindowPermissionChecker.isAskFor){
                        FloatWindowPermissionChecker.askForFloatWindowPermission(activity);
                    }
                }else {
                    if(!MyGlobalShowToast.isDestroy){
                        toast = MyGlobalShowToast.getInstance();
                        if(!toast.isShowing()){
                            toast.setContentClickListener(RecommendNewsFragment.this);
                            toast.showCustomToast(activity, isShowToastInfo.getImg());
                        }
                    }
                }
            }
        }else {
            if(toast != null){
                toast.onDestroy();
            }
        }
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onContentClickListener() {
        FragmentActivity activity = getActivity();
        if(activity != null ){
            boolean isLogin = UserData.getInstance().isLogin(true);
            if(isLogin){
                RedEnvelopesCampaignActivity.open(activity,isShowToastInfo.getBurl());
            }
        }
        EventBus.getDefault().post(new AudioInfo(), "goToXXXmMediaPause");
    }

    /**
     * Stops videos and opens the calendar anchored to the fragment's view, passing the presenter's
     * current date and hourly values.
     */
    public void showPopup() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        //日历
        JZVideoPlayer.releaseAllVideos();
        String date = mPresenter.getDate();
        String hourlytimeD = mPresenter.getHourlytimeD();
        popWnd.show(getView(),date,hourlytimeD);
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Success also hides the empty view.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.iv_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_time:
                //右侧菜单栏
                if (rootLayout != null) {
                    // Opens the right menu only if setRootLayout has been called.
                    rootLayout.open();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (MvpUtils.isNetworkConnected(getContext())) {
            if(isTime) {
                isTime = false;
                accordindTimeToPosition();
            }else{
                mPresenter.onRefresh();
            }
        } else {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
            rlTop.setVisibility(View.GONE);
        }
    }

    public void onTop() {
        mPresenter.onTop();
    }

    @Override
    public void onDrag(float percent, boolean shouldRefresh) {
        if (refreshHint == null || getView() == null) return;
        if (shouldRefresh) {
            refreshHint.setText("松开可以刷新");
        } else {
            refreshHint.setText("下拉刷新页面");
        }
        getView().setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
        // The icon turns with drag progress, so a percent of 0.25 rotates it 90 degrees; the guard
        // above skips work once the view is gone.
        refreshIcon.setRotation(360 * percent);
    }

    @Override
    public void onLoadMore() {

    }

    float down;

    @Override
    public void onScroll() {
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();

    }

    @Override
    public void setLeftItemClickListener(RightMenuLeftBean leftBeana,RightMenuRightBean rightBean) {
        completeTime = leftBeana.getCompleteTime();
        isTime = true;
        Integer i = mAdapter.getmIndex().get(leftBeana.getCompleteTime());
        if(!EmptyUtil.isEmpty(i)) {
            recyclerView.smoothScrollToPosition(i);
        }else{//索引中没有该时间时，请求该时间段的数据
            mPresenter.getMidData(leftBeana.getCompleteTime());
        }
    }

    @Override
    public synchronized void accordindTimeToPosition() {
        if(!TextUtils.isEmpty(completeTime)) {
            Integer i = mAdapter.getmIndex().get(completeTime);
            if(!EmptyUtil.isEmpty(i)){
                recyclerView.smoothScrollToPosition(i);
                RecommendNews recommendNews = mAdapter.getData().get(i);
                rootLayout.setSelectionPosition(recommendNews.getHourlytime(), recommendNews.getTemplate().getTopTitle());
            }
        }
    }
}
