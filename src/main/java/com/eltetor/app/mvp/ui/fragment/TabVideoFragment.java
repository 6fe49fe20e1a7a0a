/*
 * Shows one channel's video feed as a pull-to-refresh list with an image banner header, native ads
 * mixed in and inline video players. Refreshing checks the network, asks the presenter for the
 * channel named by the "page_which" argument and requests ads; the presenter answers through
 * setAdapter, setBanner and the loading callbacks. setAdapter must run before setBanner or the ad
 * callback, since both use the adapter it stores. Inline playback is stopped on pause, whenever
 * the tab is shown again, and when the row holding the playing player scrolls out of the list.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.ali.auth.third.core.context.KernelContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerTabVideoComponent;
import com.eltetor.app.di.module.TabVideoModule;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.TabVideoContract;
import com.eltetor.app.mvp.presenter.TabVideoPresenter;
import com.eltetor.app.mvp.ui.activity.SpecialVideoActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.VideoAdapter;
import com.eltetor.app.utils.BannerImageLoader;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ShareUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.app.view.ShareNoCollectDialog;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TabVideoFragment extends BaseFragment<TabVideoPresenter> implements TabVideoContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {

    /**
     * Channel id from the "page_which" argument, passed to the presenter on every refresh; it
     * stays null when the fragment was created without arguments.
     */
    private String pageWhich;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created by the presenter and handed over in setAdapter; setBanner and onADLoaded call it
     * directly, so they rely on setAdapter having run first.
     */
    VideoAdapter mAdapter;

    /**
     * Built once by the first setBanner call and reused afterwards; bannerList keeps the News
     * items behind it so a click position can be mapped back to its item.
     */
    private Banner banner;
    private List<News> bannerList;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTabVideoComponent
                .builder()
                .appComponent(appComponent)
                .tabVideoModule(new TabVideoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stores the channel id under "page_which", the same key initData reads it back from.
     */
    public static TabVideoFragment newInstance(String pageWhich) {
        TabVideoFragment newTabNewsFragment = new TabVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_which", pageWhich);
        newTabNewsFragment.setArguments(bundle);
        return newTabNewsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            pageWhich = getArguments().getString("page_which");
        }

        // This first refresh runs before initNativeVideoAD, so mADManager is still null here and
        // loadAD skips it; ads are first requested on a later pull-to-refresh or retry.
        onRefresh();
        pullRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener instead of the refresh layout, so
        // the layout's own footer is turned off.
        pullRefreshLayout.setEnableLoadMore(false);
        // Retry from the failure view reruns the same network check and request as a pull.
        loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
            @Override
            public void retry() {
                onRefresh();
            }
        });

        initNativeVideoAD();
    }


    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Runs when the tab becomes visible, stopping any player still running elsewhere
            // before this list is shown.
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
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
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        // A delay of 0 closes the pull header at once; the header time is then taken from
        // UserData.
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onRefresh() {

        if (MvpUtils.isNetworkConnected(getContext())) {
            mPresenter.SendRequest(pageWhich);
            loadAD();
        } else {
            // Offline, the presenter is not called and the failure view is shown; its retry
            // listener or a new pull is the way back.
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void setAdapter(VideoAdapter videoAdapter) {
        this.mAdapter = videoAdapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);


        // Stops playback when the row carrying the active player leaves the screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {


            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzvd = view.findViewById(R.id.jzVideoPlayerCustom);
                // Releases only if the detached row's player sources contain the data source now
                // playing; other rows scrolling out leave playback alone, and rows without a
                // player return null here.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });

        // Each click first passes avoidRepeatClick; position indexes the adapter's data, which is
        // cast to News.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (ClickViewUtil.avoidRepeatClick(view)) {
                News video = (News) adapter1.getData().get(position);
                switch (view.getId()) {
                    // Both WeChat icons share to the same target; iv_pyq shares to the WeChat
                    // circle, and iv_more opens a dialog with the same Share that getShare builds.
                    case R.id.iv_weixin:
                    case R.id.iv_video_weixin:
                        share(video, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.iv_pyq:
                        share(video, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.iv_more:
                        ShareNoCollectDialog shareNoCollectDialog = new ShareNoCollectDialog(getActivity());
                        shareNoCollectDialog.setShare(getShare(video));
                        shareNoCollectDialog.show();
                        break;
                    // 评论
                    case R.id.ll_comment:
                        VideoDetailActivity.open(getActivity(), video.getId());
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setActivity(getActivity());


    }

    @Override
    public void setBanner(List<News> list) {
        this.bannerList = list;
        // Only the first call creates and sizes the banner; later calls reuse it and just reload
        // its images.
        if (EmptyUtil.isEmpty(banner)) {
            banner = new Banner(getContext());
            int width = MyApplication.windowWidth;
            // Integer division keeps a 16:9 box, e.g. width 1080 gives 1080 / 16 = 67, then 67 * 9
            // = 603 pixels high.
            int height = (width / 16) * 9;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
            layoutParams.height = height;
            layoutParams.width = width;
            layoutParams.setMargins(0, 0, 0, ViewUtil.dp2px(15));
            banner.setBackgroundColor(getContext().getResources().getColor(R.color.color_F7F7F7));
            banner.setLayoutParams(layoutParams);
        }

        // Image values are taken in list order, so banner position i matches bannerList index i
        // used by OnBannerClick.
        List images = new ArrayList<>();
        for (News newNews : list) {
            images.add(newNews.getBannerimg());
        }
        // With no items the banner is not started, yet it is still added as a header below.
        if (!EmptyUtil.isEmpty(images)) {
            banner.setImages(images).setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }

        // A header is added only when none exists, so repeated refreshes do not stack banners.
        if (mAdapter.getHeaderLayoutCount() == 0)
            mAdapter.addHeaderView(banner);


    }

    /**
     * Builds the Share from the item and sends it straight to the given platform, without a
     * dialog.
     */
    private void share(News video, SHARE_MEDIA shareMedia) {
        Share share = getShare(video);
        ShareUtil shareUtil = new ShareUtil(getActivity());
        shareUtil.setShare(share);
        shareUtil.shareToMedia(shareMedia);
    }

    @NonNull
    private Share getShare(News video) {
        Share share = new Share();
        share.setPic(video.getPic());
        share.setTitle(video.getTitle());
        // A null or empty description becomes "" so the share text is never null.
        share.setText(EmptyUtil.isEmpty(video.getDescription()) ? "" : video.getDescription());
        // The link carries the video id and type=video as query parameters.
        share.setUrl(String.format("http://share.example/video.html?id=%s&type=video", video.getId()));
        return share;
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }


    @Override
    public void OnBannerClick(int position) {
        // Position indexes the list from the most recent setBanner call.
        News news = this.bannerList.get(position);
        // A flag of 1 opens a single video by its videoid; any other value opens the special page
        // by the item's own id.
        if (news.getOnlyoneis() == 1) {
            VideoDetailActivity.open(getActivity(), news.getVideoid());
        } else {
            SpecialVideoActivity.open(getActivity(), news.getId());
        }
    }

    private NativeExpressAD mADManager;

    /**
     * Only onADLoaded acts, handing the loaded ad views to the adapter; every other callback,
     * including onNoAD, does nothing.
     */
    private void initNativeVideoAD() {
        NativeExpressAD.NativeExpressADListener mADListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError error) {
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
        // Ads take the full width and size their height to their content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        mADManager = new NativeExpressAD(KernelContext.getApplicationContext(), adSize, "YOUR_TENCENT_APP_ID", "YOUR_TENCENT_NATIVE_POS_ID", mADListener);
    }

    private void loadAD() {
        if (mADManager != null) { //可能广告SDK没有初始化或者没有提供服务
            try {
                // Requests two ads per refresh; any exception thrown here is caught and dropped,
                // leaving the list without new ads.
                mADManager.loadAD(2);
            } catch (Exception ex) {
            }
        }
    }
}
