/*
 * Shows recommended news as full-screen pages that flip and snap to the centre, fetched in pages
 * of 10 for the recommendation id passed in the intent. There is no Dagger injection, so initData
 * fetches the app component itself, and getData uses it. Refresh and load-more both set pageNo and
 * isRefresh and then call getData. The response callback reads isRefresh to choose between
 * replacing the data and appending to it. FlipRefreshListener drives the pull-to-refresh hint
 * through onDrag, triggers onRefresh and releases videos on scroll.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.api.service.NewsService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.RecommendNewsList;
import com.eltetor.app.mvp.ui.adapter.recommend.RecommendNewsAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.RecommendNewsLoadingView;
import com.eltetor.app.view.flipview.FlipLayoutManager;
import com.eltetor.app.view.flipview.FlipRefreshListener;
import com.eltetor.app.view.flipview.MySnap;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;
import com.eltetor.mvp.utils.RxUtils;
import com.eltetor.mvp.utils.flyn.Eyes;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/*****************
 * 该类是显示老版新闻样式的推荐列表(翻页居中)
 */
public class RecommendNewsOldTimeyActivity extends BaseActivity implements FlipRefreshListener.Listener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.refresh_icon)
    ImageView refreshIcon;
    @BindView(R.id.refresh_hint)
    TextView refreshHint;

    private RecommendNewsAdapter mAdapter;
    /**
     * No request is made while this is empty.
     */
    private String id;//其他推荐的id
    /**
     * Null on the first request, then taken from each refresh response and sent with the following
     * page requests.
     */
    private Long t;
    /**
     * Zero-based. Refresh resets it to 0, load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNo;
    private AppComponent appComponent;
    private FlipRefreshListener mFlipListener;   //下拉监听


    public static void open(Context activity, String id) {
        Intent intent = new Intent(activity, RecommendNewsOldTimeyActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented first so the request asks for the next page.
        pageNo++;
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        isRefresh = true;
        getData();
    }

    /**
     * Read in the response callbacks when they arrive, so it reflects the most recent refresh or
     * load-more call.
     */
    private boolean isRefresh;

    @Override
    public void onDrag(float progress, boolean refreshAble) {
        // Returns early when the hint view or the content root is missing.
        if (refreshHint == null || getRootView(RecommendNewsOldTimeyActivity.this) == null) {
            return;
        }
        if (refreshAble) {
            refreshHint.setText("松开可以刷新");
        } else {
            refreshHint.setText("下拉刷新页面");
        }
        View rootView = getRootView(RecommendNewsOldTimeyActivity.this);
        rootView.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
        // One full turn over the drag, e.g. progress 0.5 rotates the icon 180 degrees.
        refreshIcon.setRotation(360 * progress);
    }

    private static View getRootView(Activity context) {
        // The first child of the content frame is the root of the inflated layout.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onScroll() {
        // Stops any playing video when the list scrolls.
        JZVideoPlayer.releaseAllVideos();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_news_old_timey;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before onRefresh, because getData reaches the network service through this
        // component.
        appComponent = MvpUtils.obtainAppComponentFromContext(this);
        //按系统版本设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Eyes.translucentStatusBar(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 修改状态栏为全透明
            Eyes.statusTextBlackTransparentBackground(this, true);
        }
        //初始化数据
        id = getIntent().getStringExtra("id");
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);//显示正在加载中
        //界面切换 动画
        FlipLayoutManager layoutManager = new FlipLayoutManager(this);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecommendNewsAdapter();
        this.recyclerView.setAdapter(mAdapter);
        // Scrolling to the end calls onLoadMoreRequested, and the custom view is shown as the
        // footer.
        mAdapter.setLoadMoreView(new RecommendNewsLoadingView());
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        //item滑动成功屏幕居中
        MySnap snap = new MySnap();
        snap.attachToRecyclerView(recyclerView);

        if (mFlipListener == null) {
            mFlipListener = new FlipRefreshListener(this);
        }
        recyclerView.addOnScrollListener(mFlipListener);
        if (mAdapter.getData().size() != 0) {
            mFlipListener.onScrolled(recyclerView, 0, 0);
        }
        // Initial load goes through the refresh path, which resets pageNo and stores t.
        onRefresh();
    }

    private void getData() {
        if (!EmptyUtil.isEmpty(id)) {
            // Requests pageNo with a page size of 10, the stored t and the recommendation id.
            appComponent.repositoryManager().obtainRetrofitService(NewsService.class)
                    .getRecommenNewsOldTimey(pageNo, 10, t, id)
                    .compose(RxUtils.rxSchedulerHelper())   //线程处理
                    .flatMap(new Function<Entity<RecommendNewsList>, ObservableSource<Entity<RecommendNewsList>>>() {
                        @Override
                        public ObservableSource<Entity<RecommendNewsList>> apply(Entity<RecommendNewsList> entity) throws Exception {
                            return Observable.just(entity);
                        }
                    })
                    .subscribe(new ErrorHandleSubscriber<Entity<RecommendNewsList>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(Entity<RecommendNewsList> entity) {
                            RecommendNewsList recommendNews = entity.getResult();
                            if (isRefresh) {
                                t = entity.getT();
                            }
                            // Null when the views are already unbound, so nothing is updated.
                            if (loadingLayout != null) {
                                loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);//显示成功提示界面

                                if (isRefresh) {
                                    // An empty refresh result leaves the current pages in place.
                                    if (!EmptyUtil.isEmpty(recommendNews.getData())) {
                                        mAdapter.setNewData(recommendNews.getData());
                                    }
                                } else {//追加数据
                                    // An empty page ends paging through loadMoreEnd. Otherwise the
                                    // page is appended and the footer reset.
                                    if (EmptyUtil.isEmpty(recommendNews.getData())) {
                                        mAdapter.loadMoreEnd();
                                    } else {
                                        mAdapter.addData(recommendNews.getData());
                                        mAdapter.loadMoreComplete();
                                    }
                                }

                                // Calls the scroll listener with zero offsets so it re-evaluates
                                // the list after the data changed.
                                mFlipListener.onScrolled(recyclerView, 0, 0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Rolls back the page that failed, e.g. a failed load of page 3 leaves
                            // pageNo at 2, so the next load-more asks for page 3 again.
                            if (!isRefresh && pageNo > 0) {
                                pageNo--;
                            }
                            if (loadingLayout != null) {
                                loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
                                // A failed load-more marks the footer as failed. A failed refresh
                                // only clears the loading state.
                                if (!isRefresh) {
                                    mAdapter.loadMoreFail();
                                }
                            }
                        }
                    });
        }
    }

    public void showEmpryView() {
    }


    /**
     * The back text closes the screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
