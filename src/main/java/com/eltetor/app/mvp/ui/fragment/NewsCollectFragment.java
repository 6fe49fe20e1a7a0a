/*
 * Shows a paged news list in a RecyclerView, with data and paging driven by NewsCollectPresenter.
 * The presenter's adapter arrives through setAdapter, sendRequest loads data, loadMore runs when
 * the adapter asks for more, and setLoadState shows the empty image when the adapter holds no
 * items. isInitInfo guards the first request from onRefresh, while every onResume resets presenter
 * state and requests again. Tapping an item opens its detail activity by id.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerNewsCollectComponent;
import com.eltetor.app.di.module.NewsCollectModule;
import com.eltetor.app.entity.NewNews;
import com.eltetor.app.mvp.contract.NewsCollectContract;
import com.eltetor.app.mvp.presenter.NewsCollectPresenter;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.adapter.NewsCollectAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.List;

public class NewsCollectFragment extends BaseFragment<NewsCollectPresenter> implements NewsCollectContract.View, BaseQuickAdapter.RequestLoadMoreListener {
	/**
	 * Half a second, 500 ms, the window used by filter().
	 */
	public static final long INTERVAL = DateUtils.SECOND_IN_MILLIS / 2;
	/**
	 * Static, so one last-click time is shared by all instances and outlives any single fragment.
	 */
	private static long lastClickTime = 0;
	@BindView(R.id.iv_comment_null)
	ImageView commentNull;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
	@BindView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	private NewsCollectAdapter mAdapter;
	public boolean isInitInfo;


	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		DaggerNewsCollectComponent.builder()
				.appComponent(appComponent)
				.newsCollectModule(new NewsCollectModule(this))
				.build()
				.inject(this);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.news_collect_layout;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// Both this path, through onRefresh, and onResume call sendRequest.
		onRefresh();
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

	/**
	 * 实现fragment的懒加载
	 */
	@Override
	public void setInitInfo(boolean initInfo) {
		isInitInfo = initInfo;
	}
	
	@Override
	public void killMyself() {
	
	}

	public void onRefresh() {
		// Sends at most one request until isInitInfo is cleared again through setInitInfo(false).
		if (!isInitInfo) {
			isInitInfo = true;
			mPresenter.sendRequest();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((NewsCollectPresenter)mPresenter).isFirst = true;//初始化重走一次数据刷新
		((NewsCollectPresenter)mPresenter).mAdapter = null;
		mPresenter.sendRequest();
	}

	@Override
	public void onLoadMoreRequested() {
		mPresenter.loadMore();
	}
	
	@Override
	public void setAdapter(NewsCollectAdapter adapter) {
		mAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the clicked position is cast to NewNews and only its id is passed to
                // the detail screen.
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    NewNews item = (NewNews) adapter.getData().get(position);
                    NewsDetailActivity.open(getActivity(), item.getId());
                }
            }});
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
	}
	
	public static boolean filter() {
		long currentTime = System.currentTimeMillis();
		long clickInterval = currentTime - lastClickTime;
		lastClickTime = currentTime;
		// Example: clicks at 1000 ms and 1400 ms give an interval of 400, so true; a click at 2000
		// ms gives 600, so false. lastClickTime updates even on filtered clicks, so clicks every
		// 400 ms stay filtered; the very first call compares against 0 and returns false.
		if (clickInterval <= INTERVAL) {
			return true; //点击间隔不超过0.5秒
		}
		return false;//点击间隔大于0.5秒
	}

	@Override
	public void setLoadState() {
		// Needs setAdapter to have run first, since mAdapter is read without a null check.
		List<NewNews> items = mAdapter.getData();
		if (items != null && items.size() > 0) {
			commentNull.setVisibility(View.GONE);
		} else {
			commentNull.setVisibility(View.VISIBLE);
		}
	}

	public static NewsCollectFragment newInstance(int pageWhich){
		NewsCollectFragment newsCollectFragment = new NewsCollectFragment();
		Bundle bundle = new Bundle();
		// The page index travels in the fragment arguments under "page_which".
		bundle.putInt("page_which",pageWhich);
		newsCollectFragment.setArguments(bundle);
		return newsCollectFragment;
	}
}
