/*
 * Lists either red packet records or present records, chosen by the page_which argument that
 * newInstance stores and initData copies into sign. Dagger injects the presenter, which hands back
 * an adapter through setRedPacketRecordAdapter or setPresentRecordAdapter and drives loading
 * through the view callbacks. A pull refresh or onResume reloads the first page, reaching the list
 * end asks the presenter for more, and numOneHideLoading and notInfoLoading switch between the
 * list and an empty-state panel whose button posts on EventBus and closes the activity.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerRedPacketRecordFragmentComponent;
import com.eltetor.app.di.module.RedPacketRecordFragmentModule;
import com.eltetor.app.entity.PresentRecord;
import com.eltetor.app.entity.RedPacketRecord;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RedPacketRecordFragmentContract;
import com.eltetor.app.mvp.presenter.RedPacketRecordFragmentPresenter;
import com.eltetor.app.mvp.ui.adapter.PresentRecordAdapter;
import com.eltetor.app.mvp.ui.adapter.RedPacketRecordAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class RedPacketRecordFragment extends BaseFragment<RedPacketRecordFragmentPresenter> implements RedPacketRecordFragmentContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Assigned only in setRedPacketRecordAdapter and null until then, which is why
     * numOneHideLoading checks it before reading data; presentRecordAdapterAdapter below works the
     * same way.
     */
    RedPacketRecordAdapter redPacketRecordAdapter;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;
    @BindView(R.id.withdrawals_details_tv)
    TextView detailsTv;
    @BindView(R.id.withdrawals_details_nextMoney_layout)
    RelativeLayout detailsLayout;
    PresentRecordAdapter presentRecordAdapterAdapter;
    //红包记录
    public static final int RED_PACKET_RECORD = 1;
    //提现记录
    public static final int PRESENT_RECORD = 2;
    /**
     * Page type taken from page_which: RED_PACKET_RECORD selects the red packet calls and any
     * other value falls to the present-record calls, e.g. newInstance(2) gives sign 2, so
     * onRefresh calls getPresentRecord.
     */
    private int sign;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRedPacketRecordFragmentComponent
                .builder()
                .appComponent(appComponent)
                .redPacketRecordFragmentModule(new RedPacketRecordFragmentModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.red_packet_record_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs arguments holding an int under page_which, as newInstance sets them; without them
        // the lookup or the unboxing throws. Calling onResume here starts the first load.
        sign = (int) getArguments().get("page_which");
        onResume();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Ends the pull-refresh animation with no delay and passes UserData's getT() value to the
        // header's setTime; the mask layer is left to numOneHideLoading or notInfoLoading.
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());

    }

    @Override
    public void numOneHideLoading() {
        // Hides the empty-state panel when whichever adapter is set already holds rows; it never
        // shows the panel, which only notInfoLoading does.
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);

        if (presentRecordAdapterAdapter != null) {
            List<PresentRecord.List> data = presentRecordAdapterAdapter.getData();
            if (data != null && data.size() > 0) {
                detailsLayout.setVisibility(View.GONE);
            }
        }
        if (redPacketRecordAdapter != null) {
            List<RedPacketRecord> data = redPacketRecordAdapter.getData();
            if (data != null && data.size() > 0) {
                detailsLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void notInfoLoading() {
        // Used when a load returns nothing: ends the refresh, clears the mask, shows the panel and
        // picks the message by sign.
        hideLoading();
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
        detailsLayout.setVisibility(View.VISIBLE);
        if (sign == RED_PACKET_RECORD) {
            detailsTv.setText("您还没有红包记录，赶紧去分享信息赚红包吧！");
        } else {
            detailsTv.setText("您还没有提现记录，赶紧去分享信息赚红包吧！");

        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @OnClick({R.id.withdrawals_details_but})
    public void onClick(View view) {
        if (ClickViewUtil.avoidRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.withdrawals_details_but:
                    FragmentActivity activity = getActivity();

                    // Posts the Integer 0 on the default EventBus before closing; getActivity can
                    // be null once detached, and finish is skipped then.
                    EventBus.getDefault().post(0);
                    if (activity != null) {
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshLayout is never read, so onResume can pass null. Shows the loading mask, then
        // asks for the first page of the list type in sign.
        showLoading();
        if (sign == RED_PACKET_RECORD) {
            mPresenter.getRedPacketRecord();
        } else {
            mPresenter.getPresentRecord();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list reaches its end; routes to the paging call that
        // matches sign.
        if (sign == RED_PACKET_RECORD) {
            mPresenter.loadMoreRedPacketRecord();
        } else {
            mPresenter.loadMorePresentRecord();
        }
    }

    @Override
    public void setRedPacketRecordAdapter(RedPacketRecordAdapter adapter) {
        redPacketRecordAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter, not the refresh layout, drives paging: this fragment is its load-more
        // listener and the layout's own load more is turned off, leaving pull-to-refresh as the
        // layout's only gesture. setPresentRecordAdapter repeats this wiring.
        adapter.setOnLoadMoreListener(this, recyclerView);
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setPresentRecordAdapter(PresentRecordAdapter adapter) {
        presentRecordAdapterAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Stores pageWhich under page_which, the only argument initData reads; a fragment created
     * without this factory has no arguments and initData throws.
     */
    public static RedPacketRecordFragment newInstance(int pageWhich) {
        RedPacketRecordFragment redPacketRecordFragment = new RedPacketRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_which", pageWhich);
        redPacketRecordFragment.setArguments(bundle);
        return redPacketRecordFragment;
    }
}
