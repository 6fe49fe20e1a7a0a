/*
 * Shows a pull-to-refresh list of community posts chosen by the "page_which" string given to
 * newInstance. initData reads that string, starts the first load by calling onRefresh directly and
 * then registers pull-to-refresh. The presenter fetches the posts and returns a CommunityAdapter
 * through setAdapter, which wires end-of-list paging and item taps. hideLoading closes the refresh
 * header and stamps it with the time held by UserData. SmartRefreshLayout's own pull-up loading is
 * switched off, so paging runs only through the adapter's callback.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerCommunityFragmentComponent;
import com.eltetor.app.di.module.CommunityFragmentModule;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommunityContract;
import com.eltetor.app.mvp.presenter.CommunityPresenter;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.app.mvp.ui.activity.CommunityVideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

public class CommunityFragment extends BaseFragment<CommunityPresenter> implements CommunityContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    private String pageWhich;

    /**
     * The category string is stored under "page_which", the same key initData reads back.
     */
    public static CommunityFragment newInstance(String pagewhich) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_which", pagewhich);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // onRefresh, which initData calls, uses mPresenter, so injection has to happen first.
        DaggerCommunityFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .communityFragmentModule(new CommunityFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments pageWhich stays null, and null is what the presenter then receives.
        if (getArguments() != null) {
            pageWhich = getArguments().getString("page_which");
        }
        // onRefresh never reads its parameter, so calling it with null issues the first request
        // before the pull listener is registered.
        onRefresh((RefreshLayout) null);
        pullRefreshLayout.setOnRefreshListener(this);
        // Paging instead comes from the adapter's load-more callback, leaving the refresh layout
        // to handle pull-down only.
        pullRefreshLayout.setEnableLoadMore(false);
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
        // Closes the pull-down header with no delay once data has arrived, including for the first
        // load that initData starts.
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
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh requests the same pageWhich category again.
        mPresenter.SendRequest(pageWhich);
    }

    /**
     * 当加载到底了，根据返回的数据去看能不能在加载(相当于上拉)
     * 触发此方法 (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)会变为true执行onLoadMore();
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void setAdapter(CommunityAdapter adapter) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // Passing rvList lets the adapter call onLoadMoreRequested when this list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this,rvList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)){
                    Chat chat = (Chat) adapter.getData().get(position);
                    // Type 0 opens the video detail screen with only the id; other types open the
                    // general detail screen with the full Chat.
                    if(chat.getItemType() == 0){
                        CommunityVideoDetailActivity.open(getActivity(),chat.getId());
                    }else {
                        CommunityDetailActivity.open(getActivity(),chat);
                    }
                }
            }
        });
    }
}
