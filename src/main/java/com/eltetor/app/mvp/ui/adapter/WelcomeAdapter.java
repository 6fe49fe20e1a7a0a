/*
 * Pages a fixed list of views. The view for a position is added to the container when the pager
 * asks for it and removed when the pager drops it.
 */
package com.eltetor.app.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views, one view per page (the onboarding pages, and the picture pagers
 * that extend it).
 */
public class WelcomeAdapter extends PagerAdapter {

    private final List<View> views;

    public WelcomeAdapter(List<View> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already has a parent makes addView throw, so each view can be on only one
        // pager at a time.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
