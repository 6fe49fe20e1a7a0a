/*
 * Lists either the users someone follows or their fans, chosen by the isAttention extra, which
 * also sets the title. The list loads on every onResume and on each pull-to-refresh through the
 * presenter's SendRequest. The presenter supplies a FansAdapter through setAdapter and ends the
 * loading state through hideLoading. Within a row, tv_attention toggles following through the
 * presenter, while ll_name and rl_list open that user's home page.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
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
import com.eltetor.app.di.component.DaggerFansListComponent;
import com.eltetor.app.di.module.FansListModule;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.FansListContract;
import com.eltetor.app.mvp.presenter.FansListPresenter;
import com.eltetor.app.mvp.ui.adapter.FansAdapter;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

/**
 * 我的关注or粉丝列表
 */

public class FansListActivity extends BaseActivity<FansListPresenter> implements FansListContract.View, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    private String userId;
    /**
     * Set once in initData and sent with every SendRequest call, so the list type cannot change
     * while the screen is open.
     */
    private boolean isAttention;//是否是关注 true关注 false粉丝

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFansListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .fansListModule(new FansListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fans_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // A missing extra defaults to true, which shows the following list.
        isAttention = getIntent().getBooleanExtra("isAttention", true);
        if (isAttention) {
            setTitle("我的关注");
        } else {
            setTitle("我的粉丝");
        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        // Ends any running pull-to-refresh with no delay and stamps the header with UserData's
        // stored time.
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

    public static void open(Activity activity, String userId, boolean isAttention) {
        Intent intent = new Intent(activity, FansListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isAttention", isAttention);
        activity.startActivity(intent);
    }

    @Override
    public void setAdapter(FansAdapter adapter) {
        recycleView.setLayoutManager(new LinearLayoutManager(FansListActivity.this));
        recycleView.setAdapter(adapter);
        pullRefreshLayout.setOnRefreshListener(this);//下拉刷新
        // Load-more is off, so each request reloads the whole list.
        pullRefreshLayout.setEnableLoadMore(false);//禁止加载更多
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter's data holds User objects.
                User user = (User) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Following is keyed by getId() and the position, while navigation below
                        // uses getUserId(), so the two calls read different ids.
                        mPresenter.atention(user.getId(),position);
                        break;
                    case R.id.ll_name:
                    case R.id.rl_list:
                        PersonageHomePageActivity.open(FansListActivity.this, user.getUserId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.SendRequest(userId,isAttention);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.SendRequest(userId,isAttention);
    }
}
