/*
 * Shows a list of video news items for the id passed in the launching Intent, and lets the user
 * refresh, page and share them. initData stores the id and fires the first load through onRefresh;
 * the presenter later hands back a VideoAdapter through setAdapter, which wires up the
 * RecyclerView, paging, playback release and per-item clicks. Loading state comes back through
 * showLoading and hideLoading, which switch the LoadingLayout and close the pull-to-refresh
 * header. The toolbar button asks the presenter for share data, which returns through
 * openShareDialog, while item buttons build their Share locally with getShare.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSpecialVideoActivityComponent;
import com.eltetor.app.di.module.SpecialVideoActivityModule;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SpecialVideoContract;
import com.eltetor.app.mvp.presenter.SpecialVideoPresenter;
import com.eltetor.app.mvp.ui.adapter.VideoAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ShareUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.app.view.ShareNoCollectDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;


/**
 * 专题的视频页面
 */
public class SpecialVideoActivity extends BaseActivity<SpecialVideoPresenter> implements SpecialVideoContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;

    /**
     * Set only in setAdapter; it stays null until the presenter delivers an adapter.
     */
    private VideoAdapter mAdapter;
    /**
     * Reused by openShareDialog for the toolbar share; the item "more" button builds its own
     * dialog instead.
     */
    private ShareNoCollectDialog shareNoCollectDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter that onRefresh, onClick and onLoadMoreRequested reach through
        // mPresenter.
        DaggerSpecialVideoActivityComponent
                .builder()
                .appComponent(appComponent)
                .specialVideoActivityModule(new SpecialVideoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_special_news;
    }
    /**
     * The "id" extra set by open, passed unchanged to each list request; it is null if the
     * activity was started without that extra.
     */
    private String    pageWhich;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before onRefresh below, because the request sends pageWhich.
        pageWhich = getIntent().getStringExtra("id");
        toolbarRightImage.setImageResource(R.drawable.ic_more);
        toolbarRightImage.setVisibility(View.VISIBLE);
        // Starts the first load at once; the refresh listener is attached afterwards, so this call
        // does not come from a pull gesture.
        onRefresh(null);

        shareNoCollectDialog = new ShareNoCollectDialog(this);
        pullRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more callback set in setAdapter, not by the
        // refresh layout's footer.
        pullRefreshLayout.setEnableLoadMore(false);
        // Retrying from the failed state runs the same network check and request as a pull.
        loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
            @Override
            public void retry() {
                onRefresh(null);
            }
        });
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {

        // Clears the full-screen loading state and closes a running pull refresh with no delay;
        // the header time comes from the shared UserData value.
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
        finish();
    }




    /**
     * Entry point for other screens; the id becomes pageWhich in initData.
     */
    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, SpecialVideoActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @OnClick({R.id.toolbar_right_image})
    public void onClick(View view) {
        // Only the toolbar image is bound here; the presenter fetches the share data and answers
        // through openShareDialog.
        switch (view.getId()) {

            case R.id.toolbar_right_image:
                //点击分享
                mPresenter.sendShareRequest();
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        //判断是否有网络
        if (MvpUtils.isNetworkConnected(this)) {
            // With a connection the presenter loads the list for pageWhich; otherwise the layout
            // switches to its failed state, and its retry listener calls back into this method.
            mPresenter.SendRequest(pageWhich);
        } else {
            //没有网络，就设置加载失败
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list is scrolled to its end; this call passes no
        // position, so the presenter decides what to load next.
        mPresenter.loadMore();
    }


    @Override
    public void setAdapter(final VideoAdapter adapter) {

        mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setActivity(this);
        // Ties onLoadMoreRequested to scrolling of this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row that holds the currently playing source leaves the screen, playback
                // is released so no hidden player keeps running; rows playing other sources are
                // left alone.
                JZVideoPlayer jzvd = (JZVideoPlayer) view.findViewById(R.id.jzVideoPlayerCustom);
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are acted on only when the util does not report them as a repeat.
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    // Position indexes the adapter's data list, whose items are News.
                    News video = (News) adapter.getData().get(position);
                    switch (view.getId()) {
                        // Both the row's share button and the in-video button share to the WEIXIN
                        // target.
                        case R.id.iv_weixin:
                        case R.id.iv_video_weixin:
                            share(video, SHARE_MEDIA.WEIXIN);
                            break;
                        case R.id.iv_pyq:
                            share(video, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case R.id.iv_more:
                            // Creates a new dialog on each click, separate from the activity's
                            // shareNoCollectDialog field, and fills it from the item rather than
                            // from the presenter.
                            ShareNoCollectDialog shareNoCollectDialog = new ShareNoCollectDialog(SpecialVideoActivity.this);
                            shareNoCollectDialog.setShare(getShare(video));
                            shareNoCollectDialog.show();
                            break;
                        case R.id.ll_comment:
                            //进入评论界面
                            VideoDetailActivity.open(SpecialVideoActivity.this, video.getId());
                            break;
                    }
                }
            }
        });
    }

    //分享
    private void share(News video, SHARE_MEDIA shareMedia) {
        // Builds the payload from the item and sends it straight to the chosen target, with no
        // dialog.
        Share share = getShare(video);
        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.setShare(share);
        shareUtil.shareToMedia(shareMedia);

    }

    @NonNull
    private Share getShare(News video) {
        Share share = new Share();
        share.setPic(video.getPic());
        share.setTitle(video.getTitle());
        // A missing description becomes an empty string, so the share text is never null.
        share.setText(EmptyUtil.isEmpty(video.getDescription()) ? "" : video.getDescription());
        // The item id is placed into a fixed share-page address with type=video.
        share.setUrl(String.format("http://share.news.example/video.html?id=%s&type=video", video.getId()));
        return share;
    }

    @Override
    public void openShareDialog(Share share) {
        // Does nothing if the dialog or the share is empty, for example when the presenter could
        // not build share data.
        if (EmptyUtil.isEmpty(shareNoCollectDialog) || EmptyUtil.isEmpty(share)) return;
        shareNoCollectDialog.setShare(share);
        shareNoCollectDialog.show();
    }

    @Override
    public void onBackPressed() {
        // A full-screen player takes the back press first; the activity closes only when backPress
        // returns false.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
