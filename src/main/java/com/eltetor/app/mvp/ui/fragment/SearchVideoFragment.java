/*
 * Shows one page of video search results and reports each outcome to a listener. A caller starts a
 * query with startSearch, passing the text and a shared history list; that clears the adapter,
 * asks the injected presenter for the page given by pageWhich, and shows the loading state. The
 * presenter answers through the view methods: setAdapter wires up the list, clicks and playback
 * cleanup; isHaveData notifies the listener and saves a new query to the history file on a
 * background thread; notContent switches between the result list and an empty message. Scrolling
 * to the end calls loadMore, and opening a detail page, pausing, re-showing or a playing row
 * leaving the screen releases all inline video players.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSearchVideoComponent;
import com.eltetor.app.di.module.SearchVideoModule;
import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.mvp.contract.SearchVideoContract;
import com.eltetor.app.mvp.imp.SearchInfoRequestListener;
import com.eltetor.app.mvp.presenter.SearchVideoPresenter;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.SearchVideoAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for SearchVideoPresenter and as the adapter's load-more listener, so results
 * and paging both flow back through this class.
 */
public class SearchVideoFragment extends BaseFragment<SearchVideoPresenter> implements SearchVideoContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.search_video_layout)
    RelativeLayout searchVideoLayout;
    @BindView(R.id.search_video_not_content)
    TextView searchVideoNotContent;

    private SearchVideoAdapter mAdapter;
    /**
     * Page identifier kept as text: newInstance turns the int into a string, so 2 arrives as "2"
     * and goes unchanged to sendRequest.
     */
    private String pageWhich;
    private SearchInfoRequestListener searchInfoRequestListener;
    /**
     * Query and history list from the latest startSearch; isHaveData reads both, so startSearch
     * has to run before results come back.
     */
    private String content;
    private List<String> list;


    public SearchVideoFragment() {
    }

    public static SearchVideoFragment newInstance(int pageWhich) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        Bundle args = new Bundle();
        args.putString("page_which", pageWhich + "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchVideoComponent.builder().appComponent(appComponent)
                .searchVideoModule(new SearchVideoModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_video_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // With no arguments, as when the public constructor is used directly, pageWhich stays null
        // and is sent to the presenter as null.
        if (getArguments() != null) {
            pageWhich = getArguments().getString("page_which");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        //fragment重新显示的时候 停止视频播放
        if (!hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Tells the listener the request has finished, with false as the first flag and isHaveData as
     * the second. Only haveData decides whether the query is saved. A query already in the list is
     * skipped, so searching "cat" twice stores it once. The file write runs off the main thread
     * and is skipped if the fragment has no activity by then.
     */
    @Override
    public synchronized void isHaveData(boolean isHaveData, boolean haveData) {
        if (null != searchInfoRequestListener) {
            searchInfoRequestListener.searchInfoRequestListener(false, isHaveData);
        }

        // 如果相同内容不保存
        if (haveData && !list.contains(content)) {
            list.add(content);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity context = getActivity();
                    if (context != null)
                        FileUtils.listToFile(context, list, "SearchString");
                }
            }).start();
        }
    }

    /**
     * 搜索 内容为空时调用
     *
     * @param content
     * @param isShowContent
     */
    @Override
    public void notContent(String content, boolean isShowContent) {
        // True hides the empty message and shows the results. False loads the bundled condensed
        // bold font and shows a message that quotes the query, so "abc" appears as 『abc』 in the
        // text.
        if (isShowContent) {
            searchVideoLayout.setVisibility(View.VISIBLE);
            searchVideoNotContent.setVisibility(View.GONE);
        } else {
            Typeface type = Typeface.createFromAsset(getContext().getAssets(), "font/Helvetica Neue Condensed Bold.ttf");
            searchVideoNotContent.setTypeface(type);
            searchVideoLayout.setVisibility(View.GONE);
            searchVideoNotContent.setVisibility(View.VISIBLE);
            searchVideoNotContent.setText("没有搜索到关于" + "『" + content + "』的视频");
        }
    }

    /**
     * Requests the first page for this page type with the given text; startSearch calls it after
     * clearing the adapter.
     */
    @Override
    public void onRefresh(String searchContent) {
        mPresenter.sendRequest(pageWhich, searchContent);
    }

    /**
     * The presenter supplies the adapter here. Registering this fragment as the load-more listener
     * is what makes onLoadMoreRequested fire when the list reaches its end.
     */
    @Override
    public void setAdapter(SearchVideoAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Handling continues only when ClickViewUtil.avoidRepeatClick accepts the view.
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    switch (view.getId()) {
                        case R.id.tv_video_title: {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                // Inline playback is released before the detail page opens, so no
                                // list player keeps running behind it.
                                JZVideoPlayer.releaseAllVideos();
                                // Casts the item at the tapped position to SearchVideo.News; its
                                // id picks the detail page to open.
                                SearchVideo.News head = (SearchVideo.News) adapter.getData().get(position);
                                VideoDetailActivity.open(activity, head.getId());
                            }
                            break;
                        }
                        // The play button opens the same detail page as the title instead of
                        // playing inline.
                        case R.id.jzVideoPlayerBut: {
                            FragmentActivity videoPlayerButActivity = getActivity();
                            if (videoPlayerButActivity != null) {
                                JZVideoPlayer.releaseAllVideos();
                                SearchVideo.News head = (SearchVideo.News) adapter.getData().get(position);
                                VideoDetailActivity.open(videoPlayerButActivity, head.getId());
                            }
                            break;
                        }
                    }
                }
            }
        });
        // A tap anywhere else on the row also opens the detail page, with the same repeat filter
        // and release.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        JZVideoPlayer.releaseAllVideos();
                        SearchVideo.News head = (SearchVideo.News) adapter.getData().get(position);
                        VideoDetailActivity.open(activity, head.getId());
                    }
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // 默认为空实现
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 正在播放的条目滑出屏幕时停止播放
                JZVideoPlayer jzvd = (JZVideoPlayer) view.findViewById(R.id.jzVideoPlayerCustom);
                // Playback is released only for the row whose player holds the currently playing
                // source; other rows can scroll away without stopping anything.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        /**
         * 加载下一页数据
         */
        mPresenter.loadMore();
    }

    /**
     * Entry point for a new query. content and list are stored first because isHaveData reads them
     * later. Before the presenter has called setAdapter, mAdapter is null, so only the request and
     * the loading state happen.
     */
    public void startSearch(String content, List<String> list) {
        this.content = content;
        this.list = list;
        if (null != mAdapter) {
            // 刷新前数据清空
            mAdapter.replaceData(new ArrayList<>());
            mAdapter.setSearchContent(content);
        }
        onRefresh(content);
        // The layout stays in the loading state until the presenter calls hideLoading, which
        // switches it to loading_success.
        showLoading();
    }

    /**
     * 设置搜索监听
     *
     * @param searchInfoRequestListener
     */
    public void setSearchInfoRequestListener(SearchInfoRequestListener searchInfoRequestListener) {
        this.searchInfoRequestListener = searchInfoRequestListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any inline video once the fragment leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
