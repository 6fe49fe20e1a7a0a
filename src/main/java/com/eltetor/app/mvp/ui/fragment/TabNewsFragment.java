/*
 * Shows a pull-to-refresh news list for one channel, with a swipeable banner header and native
 * express ads mixed into the list. On creation the fragment reads the channel key from its
 * arguments, asks the presenter for data, and routes refresh, retry and load-more back to the
 * presenter. The presenter calls back into setAdapter, setBanner and the loading methods, and
 * setAdapter must come first because it builds the banner header that setBanner fills or removes.
 * Ads come from one ad manager that is asked for more on each refresh, and videos are released on
 * pause, on becoming visible again, or when the playing row scrolls away.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.ali.auth.third.core.context.KernelContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerTabNewsComponent;
import com.eltetor.app.di.module.TabNewsModule;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.TabNewsContract;
import com.eltetor.app.mvp.presenter.TabNewsPresenter;
import com.eltetor.app.mvp.ui.activity.LoadWebViewActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.Banneradapter;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.app.view.PageIndicatorView;
import com.eltetor.app.view.PagingScrollHelper;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;
import com.eltetor.mvp.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view for TabNewsPresenter, as the pull-to-refresh listener and as the list's
 * load-more listener, so all three paths end in presenter calls.
 */
public class TabNewsFragment extends BaseFragment<TabNewsPresenter> implements TabNewsContract.View,OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    /**
     * Channel key read from the "page_which" argument and passed unchanged to the presenter on
     * every refresh; stays null when the fragment has no arguments.
     */
    private String pageWhich;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Supplied by the presenter through setAdapter and null until then, so the banner header and
     * the ad callback depend on that call having happened.
     */
    NewsAdapter mAdapter;
    private Banneradapter banneradapter;//banner轮播广告
    private List<View> dotViewList = new ArrayList<>();
    private int currentIndex;//当前轮播位置
    private TextView tv_title;
    private LinearLayout ll_dot;
    /**
     * Horizontal banner list inside the header, separate from the main recyclerView field that
     * holds the news rows.
     */
    private RecyclerView recycleView;
    /**
     * Banner header view, kept so setBanner can remove this same instance from the adapter when
     * there is nothing to show.
     */
    private View inflate;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injector from the app-wide component plus a module holding this view, then
        // injects the presenter into this fragment.
        DaggerTabNewsComponent
                .builder()
                .appComponent(appComponent)
                .tabNewsModule(new TabNewsModule(this))
                .build()
                .inject(this);

    }


    /**
     * Stores the channel key under "page_which", the same key initData reads back.
     */
    public static TabNewsFragment newInstance(String pageWhich) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle args = new Bundle();
        args.putString("page_which", pageWhich);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are absent when the fragment is created without newInstance; pageWhich then
        // stays null and null is sent to the presenter.
        if (getArguments() != null) {
            pageWhich = getArguments().getString("page_which");
        }
        // The first load runs before the ad manager exists, so the ad request inside onRefresh
        // does nothing this time because mADManager is still null.
        onRefresh();
        pullRefreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more callback rather than the refresh layout's
        // footer.
        pullRefreshLayout.setEnableLoadMore(false);
        // Retry from the error view reruns the same network check and request as a pull gesture.
        loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
            @Override
            public void retry() {
                onRefresh();
            }
        });

        // Creates the ad manager and then loads ads, making up for the ad load the first onRefresh
        // could not make.
        initNativeVideoAD();
        loadAD();
        // Asks for phone-state permission; every outcome callback is empty, so the result does not
        // change this screen.
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {

                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {

                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                }
            }, new RxPermissions(this.getActivity()), MvpUtils.obtainAppComponentFromContext(KernelContext.getApplicationContext())
                        .rxErrorHandler()
        );
    }

    private void initBanner() {
        // Inflated with no parent, so it is attached only later, as the adapter header.
        inflate = getActivity().getLayoutInflater().inflate(R.layout.include_header_tab_news, null);
         recycleView =  inflate.findViewById(R.id.recycleView);
         ll_dot = inflate.findViewById(R.id.ll_dot);
         tv_title = inflate.findViewById(R.id.tv_title);
         pageIndictor = inflate.findViewById(R.id.pageIndictor);
        // The paging helper snaps the horizontal list one page at a time and drives the page
        // indicator; it must get the same adapter as the RecyclerView it is set up on.
        pagingScrollHelper = new PagingScrollHelper();
        pagingScrollHelper.setUpRecycleView(recycleView);
        pagingScrollHelper.setIndicator(pageIndictor);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; setBanner fills it with data.
        banneradapter = new Banneradapter(null);
        recycleView.setAdapter(banneradapter);
        pagingScrollHelper.setAdapter(banneradapter);
        banneradapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeat taps on the same view.
                if (!ClickViewUtil.avoidRepeatClick(view))
                    return;
                News item = (News) adapter.getData().get(position);
                // A banner with a non-empty news id and onlyoneis equal to 1 opens that single
                // article by news id; any other banner opens the special page by its own id.
                if (!EmptyUtil.isEmpty(item.getNewsid())&&item.getOnlyoneis()==1){
                    NewsDetailActivity.open(getActivity(), item.getNewsid());
                }else {
                    SpecialNewsActivity.open(getActivity(), item.getId());
                }
            }
        });
        // Registered on the main list, not the banner: when a row leaves the window and its player
        // holds the source now playing, every video is released, so playback does not go on off
        // screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzVideoPlayer = (JZVideoPlayer) view.findViewById(R.id.jzVideoPlayerCustom);
                if (jzVideoPlayer != null && JZUtils.dataSourceObjectsContainsUri(jzVideoPlayer.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });

        // Needs mAdapter already set, which is why initBanner runs only from the end of
        // setAdapter.
        mAdapter.addHeaderView(inflate);
    }
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Ends both the full-screen loading state and any pull-refresh animation at once, then
        // shows the stored time value in the refresh header.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());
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

    @Override
    public void onRefresh() {
        // Without network only the error view is shown and nothing is requested; with network the
        // presenter reloads the channel and a new ad batch is requested.
        if (MvpUtils.isNetworkConnected(getContext())) {
            mPresenter.SendRequest(pageWhich);

            loadAD();
        } else {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull gesture entry point, sharing the retry button's path.
        onRefresh();
    }

    /**JZVideo
     * 在fragment的返回键或者其他任何时机release掉所有视频。
     */

    @Override
    public void onPause() {
        super.onPause();

        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible releases videos; hiding alone does not.
        if (!hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }


    @Override
    public void setAdapter(NewsAdapter mAdapter) {
        this.mAdapter = mAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickViewUtil.avoidRepeatClick(view))
                    return;
                News item = (News) adapter.getData().get(position);
                // Ad rows report the click to the presenter and then open their link in a web
                // view, but only when a link is set; ad rows without a link do nothing.
                if (item.isAD()) {
                    if (!EmptyUtil.isEmpty(item.getBhref())){
                        mPresenter.adClick(item.getId());
                        LoadWebViewActivity.open(getContext(), item.getBhref(), "");
                    }
                } else {
                    // Type "news" opens the article by id; any other type, including null, opens
                    // the video detail with the whole item.
                    if("news".equals(item.getTypename())){
                        NewsDetailActivity.open(getActivity(), item.getId());
                    }else {
                        VideoDetailActivity.open(getActivity(), item);
                    }
                }
            }
        });
        initBanner();
    }

    @Override
    public void setBanner(List<News> newsList) {
        // A null or empty list removes the banner header instead, so no blank banner area stays
        // above the news.
        if (!EmptyUtil.isEmpty(newsList)) {
            if (!EmptyUtil.isEmpty(banneradapter)) {
                banneradapter.setNewData(newsList);
            }
            // Needs initBanner to have run, since the indicator, title and helper are created
            // there; with 3 banners the indicator gets 3 dots and page 2 shows the title of
            // newsList.get(2).
            pageIndictor.initIndicator(newsList.size());
            tv_title.setText(newsList.get(0).getTitle());
            // Each page change reads the same list captured here, so the index the helper reports
            // must stay below the list size.
            pagingScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                @Override
                public void onPageChange(int index) {
                    pageIndictor.setSelectedPage(index);
                    tv_title.setText(newsList.get(index).getTitle());
                }
            });
        }else {
            mAdapter.removeHeaderView(inflate);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Delegates paging to the presenter; this view keeps no page counter.
        mPresenter.loadMore();
    }

    private PageIndicatorView pageIndictor;
    private PagingScrollHelper pagingScrollHelper;

    /**
     * *******************广点通视频广告 begin*********************************
     */
    private NativeExpressAD mADManager;// 对应的广告
    private NativeADDataRef mAD;

    /**
     * 初始化广告
     */
    private void initNativeVideoAD() {
        // Only onADLoaded acts, handing the loaded ad views to the news adapter; every other ad
        // event is ignored. The manager built below uses the application context and a full-width,
        // auto-height ad size.
        NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                mAdapter.setAdList(list);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

        };
        //参数：context, 广告位尺寸, appkey, 广告位id, 广告监听者
        mADManager = new NativeExpressAD(KernelContext.getApplicationContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_APP_ID", "YOUR_AD_POSITION_ID", mNativeExpressADListener);

    }

    protected void addADIntoList() {
        if (mAD == null || mAdapter == null) {
            return;
        }

    }

    /**
     * Asks for two ads per call, does nothing before initNativeVideoAD has run, and catches any
     * exception from the ad SDK so a failed request cannot break a refresh.
     */
    private void loadAD() {
        if (mADManager != null) {
            try {
                mADManager.loadAD(2);// 拉取广告
            } catch (Exception e) {
            }
        }
    }
}
