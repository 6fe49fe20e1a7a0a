/*
 * Shows the message list. On start it injects its presenter through the Dagger component, sets the
 * title and asks the presenter to send the request. The presenter then hands back an adapter for
 * the list view and drives the loading layout through showLoading and hideLoading. Messages appear
 * as short toasts.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerMyMessageComponent;
import com.eltetor.app.di.module.MyMessageModule;
import com.eltetor.app.mvp.contract.MyMessageContract;
import com.eltetor.app.mvp.presenter.MyMessagePresenter;
import com.eltetor.app.mvp.ui.adapter.MyMessageAdapter;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

/**
 * 我的消息: the logged-in user's push messages, one item_my_message row each.
 */
public class MyMessageActivity extends BaseActivity<MyMessagePresenter> implements MyMessageContract.View {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.list_view)
    ListView listView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the view, so the presenter built here can call back
        // into it; mPresenter is only set by this injection, so it must run before initData.
        DaggerMyMessageComponent
                .builder()
                .appComponent(appComponent)
                .myMessageModule(new MyMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的消息");
        // The list stays empty until the presenter calls setAdapter.
        mPresenter.sendRequest();
    }

    @Override
    public void setAdapter(MyMessageAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Hiding always shows the success status; this view has no separate failure state.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts the screen from any activity with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MyMessageActivity.class);
        activity.startActivity(intent);
    }
}
