/*
 * News list screen for the topic id passed in the intent. A pull-to-refresh, the retry button or
 * the first load asks the presenter for the list, but only when the network is up. The presenter
 * hands back a NewsAdapter through setAdapter, and that adapter's load-more callback drives
 * paging. The toolbar image requests share data, which returns through openShareDialog. Embedded
 * video players are released on pause and get first claim on the back key.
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

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSpecialNewsComponent;
import com.eltetor.app.di.module.SpecialNewsModule;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SpecialNewsContract;
import com.eltetor.app.mvp.presenter.SpecialNewsPresenter;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.app.view.ShareNoCollectDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;

public class SpecialNewsActivity extends BaseActivity<SpecialNewsPresenter>
        implements SpecialNewsContract.View, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    private NewsAdapter mAdapter;
    private ShareNoCollectDialog shareNoCollectDialog;
    /**
     * Topic id from the intent, reused by every refresh and retry.
     */
    private String pageWhich;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSpecialNewsComponent
                .builder()
                .appComponent(appComponent)
                .specialNewsModule(new SpecialNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_special_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageWhich = getIntent().getStringExtra("id");
        toolbarRightImage.setImageResource(R.drawable.ic_more);
        toolbarRightImage.setVisibility(View.VISIBLE);
        // Called with null for the first load, because onRefresh never reads its refreshLayout
        // argument.
        onRefresh(null);
        shareNoCollectDialog = new ShareNoCollectDialog(this);
        pullRefreshLayout.setOnRefreshListener(this);
        // SmartRefreshLayout's own load-more is turned off because paging runs through the
        // adapter's RequestLoadMoreListener.
        pullRefreshLayout.setEnableLoadMore(false);
        loadingLayout.setRetryListener(new LoadingLayout.OnRetryListener() {
            @Override
            public void retry() {
                // Retry takes the same path as a pull refresh, including the network check.
                onRefresh(null);
            }
        });
    }

    @OnClick({R.id.toolbar_right_image})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.toolbar_right_image:
                mPresenter.sendShareRequest();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        // Stops the pull-refresh animation with no delay and stamps the header with the time held
        // in UserData.
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // When offline, no request is made and the failed state is shown, which offers the retry
        // listener.
        if (MvpUtils.isNetworkConnected(this)) {
            mPresenter.SendRequest(pageWhich);
        } else {
            loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
        }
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
     * Launch helper that puts the topic id under the "id" extra that initData reads.
     */
    public static void open(Activity activity,String id){
        Intent intent = new Intent(activity,SpecialNewsActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }


    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list reaches its end; the presenter owns the paging
        // state.
        mPresenter.loadMore();
    }

    @Override
    public void setAdapter(NewsAdapter adapter) {
        // Called by the presenter with the list adapter; this wires the layout manager, the
        // load-more callback and item clicks.
        mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ad items open their bhref in a web view with an empty second argument, and all
                // other items open the news detail page by id.
                if(!ClickViewUtil.avoidRepeatClick(view)){return;}
                News news = (News) adapter.getData().get(position);
                if(news.isAD()){
                    LoadWebViewActivity.open(SpecialNewsActivity.this,news.getBhref(),"");
                }else{
                    NewsDetailActivity.open(SpecialNewsActivity.this,news.getId());
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,recyclerView);
    }

    @Override
    public void openShareDialog(Share share) {
        // The dialog is only shown when both the dialog and the share data are non-empty.
        if(!EmptyUtil.isEmpty(shareNoCollectDialog) && !EmptyUtil.isEmpty(share)){
            shareNoCollectDialog.setShare(share);
            shareNoCollectDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player handled the key itself, and only then is
        // the activity's own back handling skipped.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player when the screen pauses stops video playback once the user leaves.
        JZVideoPlayer.releaseAllVideos();
    }
}
