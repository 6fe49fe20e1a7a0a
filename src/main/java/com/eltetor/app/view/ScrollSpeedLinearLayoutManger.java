/*
 * Fixes the orientation to horizontal, not reversed, and slows each smoothScrollToPosition with a
 * fresh scroller whose time per pixel is the default times timeFactor.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Horizontal LinearLayoutManager (for a tab/icon strip) whose smoothScrollToPosition takes
 * timeFactor times as long as RecyclerView's default, e.g. 2.5f scrolls 2.5 times slower.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private final float timeFactor;

    public ScrollSpeedLinearLayoutManger(Context context, float timeFactor) {
        super(context, HORIZONTAL, false);
        this.timeFactor = timeFactor;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel scale directly with timeFactor: a scroll the default runs
                // in about 200 ms takes about 500 ms at 2.5f, and a factor below 1 speeds it up.
                return super.calculateSpeedPerPixel(displayMetrics) * timeFactor;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
