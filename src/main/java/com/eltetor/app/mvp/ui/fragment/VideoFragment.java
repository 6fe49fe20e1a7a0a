/*
 * Top-level video screen: reserves a status-bar strip, asks the presenter for the channel list
 * and, when it arrives, builds one TabVideoFragment per channel inside a ViewPager linked to a
 * sliding tab bar. A search bar opens the search screen. The presenter can also hand over a list
 * of Audio items, whose News objects are shown in a floating window.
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
import com.eltetor.app.di.component.DaggerVideoComponent;
import com.eltetor.app.di.module.VideoModule;
import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Channel;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.NewsChannelModule;
import com.eltetor.app.mvp.contract.VideoContract;
import com.eltetor.app.mvp.presenter.VideoPresenter;
import com.eltetor.app.mvp.ui.activity.SearchActivity;
import com.eltetor.app.mvp.ui.adapter.CommunityPagerAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.suspensionWindow.floatwindow.FloatWindowManager;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<VideoPresenter> implements VideoContract.View {
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.top_layout)
    View topLayout;

    /**
     * One TabVideoFragment per channel, rebuilt on each setData(NewsChannelModule) and handed to
     * the pager adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommunityPagerAdapter communityPagerAdapter;
    private String[] mTitles;
    private List<Channel> channel;
    private List<Fragment> list = new ArrayList<>();
    private NewsChannelModule chatModule ;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVideoComponent
                .builder()
                .appComponent(appComponent)
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the top_layout gets full width and a height equal to
            // statusBarHeight, reserving that strip above the content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.statusBarHeight);
            topLayout.setLayoutParams(layoutParams);
        }
        // The channel list comes back through setData(NewsChannelModule), which builds the tabs.
        mPresenter.getNewsChannel();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Titles and fragments are filled in the same index order, so tab i shows channel i.
     * fragmentList is cleared and refilled here. An empty channel list gives no tabs.
     */
    @Override
    public void setData(NewsChannelModule data) {
        this.chatModule = data;
        this.channel = data.getChannel();
        this.mTitles = new String[channel.size()];
        fragmentList.clear();
        for (int i = 0; i < channel.size(); i++) {
            mTitles[i] = channel.get(i).getName();
            fragmentList.add(TabVideoFragment.newInstance(channel.get(i).getId()));
        }
        communityPagerAdapter = new CommunityPagerAdapter(getChildFragmentManager(), fragmentList, mTitles, getContext());
        viewPager.setAdapter(communityPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching to nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        // Tab labels come from mTitles, matching the pages by index.
        slidingtablayout.setViewPager(viewPager, mTitles);
    }


    @OnClick({R.id.ll_search})
    public void onClick(View v) {
        // Repeated taps are filtered before the search screen opens.
        if (ClickViewUtil.avoidRepeatClick(v)) {
            switch (v.getId()) {
                case R.id.ll_search:
                    SearchActivity.open(getActivity());
                    break;
            }
        }
    }

    @Override
    public void showFloatWindowManager(List<Audio> dataBeans) {
        FloatWindowManager floatWindowManager = FloatWindowManager.getInstance();
        ArrayList<News> newslist = new ArrayList<>();
        // Each Audio contributes its News in order; an empty input gives an empty list, and the
        // window is still shown.
        for (Audio audio : dataBeans){
            newslist.add(audio.getNews());
        }
        // Skipped when the fragment is not attached to an activity, since the window needs one.
        if(getActivity()!= null) {
            floatWindowManager.init(getActivity(), newslist, MyApplication.windowWidth, MyApplication.windowHeight);
            floatWindowManager.showFloatWindow();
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

    }

    @Override
    public void killMyself() {

    }
}
