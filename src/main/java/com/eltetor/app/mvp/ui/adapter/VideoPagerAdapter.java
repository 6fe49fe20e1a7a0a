/*
 * Supplies a ViewPager with fragments and tab titles from the lists given to the constructor.
 * FragmentStatePagerAdapter lets off-screen pages save their state and release their fragments.
 * addData and addDataList append pages and then notify the pager.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:视频
 *
 */

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list = new ArrayList<Fragment>();
    private final Context context;
    private String[] list_tab;

    public VideoPagerAdapter(FragmentManager fm, List list, String[] list_tab, Context context) {
        super(fm);
        // The caller's list is kept, not copied, so addDataList appends into that same object.
        this.list = list;
        this.list_tab = list_tab;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    public void addDataList(List<Fragment> dataList) {
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(Fragment fragment) {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(fragment);
        addDataList(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page index, so list_tab needs an entry for every fragment,
        // including fragments added later.
        return list_tab[position];
    }
}
