/*
 * Shows news search results and stores search history. A host sets a SearchInfoRequestListener and
 * calls startSearch with the term and a history list; the presenter returns an adapter through
 * setAdapter, then reports outcomes through isHaveData and notContent and pages through loadMore.
 * A term that produced data is added to the shared history list and the list is written to a file
 * on a background thread. Video playback is released when its row leaves the window, when the
 * fragment is shown again and on every pause.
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
import com.eltetor.app.di.component.DaggerSearchNewsComponent;
import com.eltetor.app.di.module.SearchNewsModule;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.contract.SearchNewsContract;
import com.eltetor.app.mvp.imp.SearchInfoRequestListener;
import com.eltetor.app.mvp.presenter.SearchNewsPresenter;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.adapter.NewsAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends BaseFragment<SearchNewsPresenter> implements SearchNewsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_news_layout)
    RelativeLayout searchNewsLayout;
    @BindView(R.id.search_news_not_content)
    TextView searchNewsNotContent;
    private String pageWhich;
    private NewsAdapter mAdapter;
    /**
     * Optional; it is passed to the presenter with each request, so it must be set before
     * startSearch for the presenter to receive it.
     */
    private SearchInfoRequestListener searchInfoRequestListener;
    private String content;
    /**
     * History list from startSearch; it is the caller's own list object, so terms added in
     * isHaveData also appear in the caller's list.
     */
    private List<String> list;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchNewsComponent
                .builder()
                .appComponent(appComponent)
                .searchNewsModule(new SearchNewsModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_news_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            pageWhich = getArguments().getString("page_which");
        }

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

    @Override
    synchronized public void isHaveData(boolean isHaveData, boolean haveData) {
        if (searchInfoRequestListener != null) {
            searchInfoRequestListener.searchInfoRequestListener(isHaveData, true);
        }
        if (haveData) {
            if (!list.contains(content)) {
                list.add(content);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thread may run after the fragment detaches, when getActivity returns
                        // null; the write is skipped then.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            FileUtils.listToFile(activity, list, "SearchString");
                        }
                    }
                }).start();
            }
        }
    }

    @Override
    public void notContent(String content, boolean isShowContent) {
       // true shows the result list; false hides it and shows a message naming the searched
       // content, set in the condensed Helvetica font loaded from assets.
       if (isShowContent){
           searchNewsLayout.setVisibility(View.VISIBLE);
           searchNewsNotContent.setVisibility(View.GONE);
       }else{
           Typeface type = Typeface.createFromAsset(getContext().getAssets(), "font/Helvetica Neue Condensed Bold.ttf");
           searchNewsNotContent.setTypeface(type);
           searchNewsLayout.setVisibility(View.GONE);
           searchNewsNotContent.setVisibility(View.VISIBLE);
           searchNewsNotContent.setText("没有搜索到关于『"+content+"』的文章");
       }

    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void setAdapter(NewsAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //视图离开屏幕判断是否播放的是该视图的播放
                JZVideoPlayer jzvd = view.findViewById(R.id.jzVideoPlayerCustom);
                // Rows without the player view give null and are skipped; only a row whose data
                // sources contain the currently playing source stops playback, so other rows
                // leaving the window leave the video running.
                if (jzvd != null && JZUtils.dataSourceObjectsContainsUri(jzvd.dataSourceObjects, JZMediaManager.getCurrentDataSource())) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }
        });
        // Reaching the list end calls onLoadMoreRequested, which goes to the presenter's loadMore.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    // Reads the row's data at click time, casts it to News and opens the detail
                    // screen by its id.
                    News news = (News) adapter.getData().get(position);
                    NewsDetailActivity.open(getActivity(), news.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    switch (view.getId()) {
                        // Only the title child opens the detail, the same way a row click does;
                        // other child ids do nothing.
                        case R.id.tv_title:
                            News news = (News) adapter.getData().get(position);
                            NewsDetailActivity.open(getActivity(), news.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public void startSearch(String content, List<String> list) {
        this.content = content;
        this.list = list;
        // mAdapter is null until the presenter calls setAdapter; once set, old results are cleared
        // and the new term is set on the adapter before the request goes out.
        if (mAdapter != null) {
            mAdapter.replaceData(new ArrayList<>());
            mAdapter.setSearchContent(content);
        }
        mPresenter.sendRequest(content, searchInfoRequestListener);
        // The mask shows loading after the request is sent; hideLoading later switches it to
        // loading_success.
        showLoading();
    }

    public void setSearchInfoRequestListener(SearchInfoRequestListener searchInfoRequestListener) {
        this.searchInfoRequestListener = searchInfoRequestListener;
    }

    public static SearchNewsFragment newInstance(int pageWhich) {
        SearchNewsFragment searchNewsFra = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_which", pageWhich);
        searchNewsFra.setArguments(bundle);
        return searchNewsFra;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Releases all players when the fragment is shown again, before the base class handles
            // the change.
            JZVideoPlayer.releaseAllVideos();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any playing video is released whenever the fragment pauses.
        JZVideoPlayer.releaseAllVideos();
    }
}
