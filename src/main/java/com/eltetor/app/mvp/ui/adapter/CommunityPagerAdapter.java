/*
 * Serves a ViewPager its pages from a fixed fragment list and its tab titles from a parallel
 * array.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per channel with the channel name as page title; titles[i] belongs to fragments[i].
 */
public class CommunityPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public CommunityPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the fragment list alone, so a titles array shorter than it throws in
        // getPageTitle.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with two fragments and titles {"A", "B"}, page 1 is titled B.
        return titles[position];
    }
}
