/*
 * Lists the user's collected videos with inline players and paging, opening the detail page on a
 * row or play-button click. The presenter loads data and calls back setAdapter and setLoadState;
 * isInitInfo keeps onRefresh to a single request until the presenter clears it, while onResume
 * resets the presenter's state and requests again on every resume. Playback is stopped on resume,
 * whenever the fragment is shown, and when the playing row scrolls away.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerVideoCollectComponent;
import com.eltetor.app.di.module.VideoCollectModule;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.mvp.contract.VideoCollectContract;
import com.eltetor.app.mvp.presenter.VideoCollectPresenter;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.VideoCollectAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.List;

public class VideoCollectFragment extends BaseFragment<VideoCollectPresenter> implements VideoCollectContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    VideoCollectAdapter mAdapter;
    /**
     * Guard for onRefresh: once true, onRefresh sends nothing until setInitInfo(false) clears it.
     */
    public boolean isInitInfo;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_comment_null)
    ImageView commentNull;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVideoCollectComponent
                .builder()
                .appComponent(appComponent)
                .videoCollectModule(new VideoCollectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onRefresh();
    }

    public static VideoCollectFragment newInstance(int pageWhich) {
        VideoCollectFragment fragment = new VideoCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_which", pageWhich);
        fragment.setArguments(bundle);
        return fragment;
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
    public void setInitInfo(boolean initInfo) {
        isInitInfo = initInfo;
    }

    @Override
    public void onRefresh() {
        // Only the first call, or the first after the flag is cleared, reaches the presenter.
        if(!isInitInfo){
            isInitInfo = true;
            mPresenter.sendRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the presenter's isFirst flag and drops its adapter reference before
        // requesting, so the list is rebuilt every time, regardless of isInitInfo.
        mPresenter.isFirst = true;
        mPresenter.mAdapter = null;
        mPresenter.sendRequest();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setAdapter(VideoCollectAdapter videoCollectAdapter) {
        this.mAdapter = videoCollectAdapter;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // Row clicks and the jzVideoPlayerBut child click both open the detail page by the NewNews
        // id, each behind avoidRepeatClick.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickViewUtil.avoidRepeatClick(view)) {
                NewNews newNews = (NewNews) adapter.getData().get(position);
                VideoDetailActivity.open(getActivity(), newNews.getId());
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickViewUtil.avoidRepeatClick(view)){
                switch (view.getId()) {
                    case R.id.jzVideoPlayerBut:
                        NewNews newNews = (NewNews) adapter.getData().get(position);
                        VideoDetailActivity.open(getActivity(), newNews.getId());
                        break;
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {


            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer jzvd = view.findViewById(R.id.jzVideoPlayerCustom);
                // Releases only when the detached row's player sources contain the data source now
                // playing.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    @Override
    public void setLoadState() {
        List<NewNews> mData = mAdapter.getData();
        // The empty-state image shows when the adapter data is null or has no items, and hides
        // otherwise.
        if (mData != null && mData.size() > 0) {
            commentNull.setVisibility(View.GONE);
        } else {
            commentNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }
}
