/*
 * Lays out the news page: it pads the top for the status bar and asks the presenter for the news
 * channels. Once setData receives them, it fills the view pager with one channel fragment per tab
 * and binds the sliding tab strip to it. A tap on the search bar opens the search screen.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerNewsComponent;
import com.eltetor.app.di.module.NewsModule;
import com.eltetor.app.entity.Channel;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.NewsContract;
import com.eltetor.app.mvp.presenter.NewsPresenter;
import com.eltetor.app.mvp.ui.activity.SearchActivity;
import com.eltetor.app.mvp.ui.adapter.CommunityPagerAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the news page of the main screen. It builds one tab per news channel returned by the
 * presenter, and each tab is a TabNewsFragment for that channel's id.
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.top_layout)
    View topLayout;

    /**
     * Reused across setData calls: cleared and refilled each time, then handed to a new adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // From Lollipop on, the top spacer takes the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // New LinearLayout params replace the layout's own, so margins set on topLayout in XML
            // are dropped.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.statusBarHeight);
            topLayout.setLayoutParams(layoutParams);
        }
        // The tabs appear only when the presenter calls back setData with the channels.
        mPresenter.getNewsChannel();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Tab i shows channel i.
     */
    @Override
    public void setData(NewsChannelModule data) {
        // Example: channels with ids 3 and 7 named A and B give titles {"A", "B"} and fragments
        // for 3 and 7, so tab B shows channel 7.
        List<Channel> channel = data.getChannel();
        String[] titles = new String[channel.size()];
        fragmentList.clear();
        for (int i = 0; i < channel.size(); i++) {
            titles[i] = channel.get(i).getName();
            fragmentList.add(TabNewsFragment.newInstance(channel.get(i).getId()));
        }
        // A new adapter is set on each call, so a second setData rebuilds all tabs.
        viewPager.setAdapter(new CommunityPagerAdapter(getChildFragmentManager(), fragmentList, titles, getContext()));
        // Keeps up to three pages on each side of the current one alive, so nearby channels are
        // not recreated on every swipe.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the strip is bound to the pager's new adapter; it gets the
        // same titles array.
        slidingtablayout.setViewPager(viewPager, titles);
    }

    @OnClick({R.id.ll_search})
    public void onClick(View v) {
        // Repeated taps are filtered by ClickViewUtil before the switch runs.
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.ll_search:
                    SearchActivity.open(getActivity());
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
