/*
 * Feeds a ViewPager with fragments from a list, reading each tab title from a parallel string
 * array at the same position. addData wraps one fragment in a list and passes it to addDataList,
 * which appends it and notifies the pager.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list = new ArrayList<Fragment>();
    private String[] list_tab;
    private final Context context;

    public NewsPagerAdapter(FragmentManager fm, List list, String[] list_tab, Context context) {
        super(fm);
        // The caller's list replaces the initial empty one, so later appends also change the
        // caller's list.
        this.list = list;
        this.list_tab = list_tab;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position returns its own fragment.
        return list.get(position);
    }


    /**
     * 往adapter.list中添加一组数据
     *
     * @param dataList 要添加的数据
     */
    public void addDataList(List<Fragment> dataList) {
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 添加单个数据到adapter.list
     *
     * @param fragment 数据
     */
    public void addData(Fragment fragment) {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(fragment);
        addDataList(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }


    //重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must have at least as many entries as the fragment list, because
        // positions index it directly.
        return list_tab[position];
    }

}
