/*
 * Shows the user's saved items as three swipeable tabs: articles, videos and community posts. Each
 * tab is a fragment built with its index. The fragments go into a pager adapter in the same order
 * as mTitles, so titles and pages line up by position. Video playback is stopped when the screen
 * pauses and whenever the user leaves the video tab.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.R;
import com.eltetor.app.mvp.ui.adapter.NewsPagerAdapter;
import com.eltetor.app.mvp.ui.fragment.CommunityCollectionFragment;
import com.eltetor.app.mvp.ui.fragment.NewsCollectFragment;
import com.eltetor.app.mvp.ui.fragment.VideoCollectFragment;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    private List<Fragment> list = new ArrayList<>();
    /**
     * The titles must stay in the same order as the fragments added in initData, because the pager
     * and the tab strip match them by index.
     */
    private String[] mTitles = {"文章", "视频", "社区"};

    /**
     * Left empty because this screen uses no injected presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.my_collect_layout;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause keeps a video from playing after the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        NewsCollectFragment rnf1 = NewsCollectFragment.newInstance(0);
        VideoCollectFragment rnf2 = VideoCollectFragment.newInstance(1);
        CommunityCollectionFragment rnf3 = CommunityCollectionFragment.newInstance(2);

        //把fragment添加到List集合里面
        list.add(rnf1);
        list.add(rnf2);
        list.add(rnf3);

        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), list, mTitles, this);
        viewPager.setAdapter(newsPagerAdapter);
        // The tab strip is bound to the pager after the adapter is set, so that it shows the three
        // titles.
        slidingtablayout.setViewPager(viewPager, mTitles);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the video tab, so selecting any other tab stops all playing
                // videos.
                if(position != 1)
                    JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void open(Activity activity){
        Intent intent = new Intent(activity,MyCollectActivity.class);
        activity.startActivity(intent);
    }
}
