/*
 * Builds the community tab. It fetches the community channel list when initData runs, creates one
 * CommunityFragment page per channel, and hands the pages and their names to a ViewPager and the
 * sliding tab strip. All video playback stops whenever the selected page changes. The fetched
 * ChatModule is kept so the release button can pass it to ReleaseCommunityActivity, and it stays
 * null until the request delivers a non-empty result.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayer;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.api.service.CommunityService;
import com.eltetor.app.entity.Channel;
import com.eltetor.app.entity.ChatModule;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.ui.activity.ReleaseCommunityActivity;
import com.eltetor.app.mvp.ui.adapter.CommunityPagerAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TabCommunityFragment extends BaseFragment {

    @BindView(R.id.news_vp)
    ViewPager newsVp;
    Unbinder unbinder;
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout Slidingtablayout;
    @BindView(R.id.top_layout)
    View topLayout;
    /**
     * Channel list taken from the last delivered ChatModule; its order sets the order of the tabs
     * and pages.
     */
    private List<Channel> channel;
    private ChatModule chatModule;
    private List<Fragment> fragmentList = new ArrayList<>();
    private CommunityPagerAdapter communityPagerAdapter;
    /**
     * Tab titles, index-aligned with fragmentList, so title i belongs to page i.
     */
    private String[] mTitles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_community;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the spacer is set to exactly the status bar height; on older
            // versions it keeps the size given in the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.statusBarHeight);
            topLayout.setLayoutParams(layoutParams);
        }
        onRefresh();
    }

    /**
     * Requests the channels through the Retrofit CommunityService and unwraps the ChatModule from
     * the Entity response. It then rebuilds the pager in onNext, and failures go to the shared
     * RxErrorHandler through ErrorHandleSubscriber.
     */
    private void onRefresh() {
        AppComponent appComponent = ((App) getActivity().getApplicationContext()).getAppComponent();
        final RxErrorHandler rxErrorHandler = appComponent.rxErrorHandler();
        appComponent.repositoryManager()
                .obtainRetrofitService(CommunityService.class)
                .getCommunityChannel()
                .compose(RxUtils.rxSchedulerHelper())
                .flatMap(new Function<Entity<ChatModule>, ObservableSource<ChatModule>>() {
                    @Override
                    public ObservableSource<ChatModule> apply(Entity<ChatModule> channelEntity) throws Exception {
                        return Observable.just(channelEntity.getResult());
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ChatModule>(rxErrorHandler) {
                    @Override
                    public void onNext(ChatModule chatModule1) {
                        // A result that EmptyUtil reports as empty leaves the current pages and
                        // chatModule untouched.
                        if (!EmptyUtil.isEmpty(chatModule1)) {
                            chatModule = chatModule1;
                            channel = chatModule1.getChannel();

                            // Titles and pages are rebuilt from scratch, and clearing fragmentList
                            // keeps a second delivery from appending pages after the old ones. For
                            // channels [a, b, c] the titles end as [a.name, b.name, c.name] and
                            // the pages are built for ids [a.id, b.id, c.id].
                            mTitles = new String[channel.size()];
                            fragmentList.clear();

                            for (int i = 0; i < channel.size(); i++) {
                                mTitles[i] = channel.get(i).getName();
                                fragmentList.add(CommunityFragment.newInstance(channel.get(i).getId()));
                            }

                            communityPagerAdapter = new CommunityPagerAdapter(getChildFragmentManager(), fragmentList, mTitles, getContext());
                            // Keeps up to three pages on each side of the current one alive
                            // instead of recreating them while swiping.
                            newsVp.setOffscreenPageLimit(3);
                            newsVp.setAdapter(communityPagerAdapter);
                            Slidingtablayout.setViewPager(newsVp, mTitles);
                            newsVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Stops any video still playing on the page just left, because
                                    // pages kept alive off screen are not destroyed.
                                    JZVideoPlayer.releaseAllVideos();
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                });
    }

    @OnClick(R.id.iv_release_community)
    public void onClick(View view) {
        // Acts only when ClickViewUtil.avoidRepeatClick returns true for this view.
        if (ClickViewUtil.avoidRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.iv_release_community:
                    // chatModule is null until the channel request has delivered a non-empty
                    // result.
                    ReleaseCommunityActivity.open(getActivity(), chatModule);
                    break;
            }
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

}
