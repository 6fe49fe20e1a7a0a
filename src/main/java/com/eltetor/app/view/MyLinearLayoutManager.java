/*
 * Each smoothScrollToPosition builds a new LinearSmoothScroller, which computes its speed from
 * millisecondsPerInch when it is created, so a value set with the setter applies from the next
 * scroll on.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * LinearLayoutManager whose smoothScrollToPosition runs at a set pace, in milliseconds per inch of
 * travel. The default (2000) is a slow, steady crawl for endless tickers; a small value such as 5
 * makes each step quick.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private float millisecondsPerInch = 2000f;

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setMILLISECONDS_PER_INCH(float millisecondsPerInch) {
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Turns the per-inch time into milliseconds per pixel: 2000 ms per inch at 480 dpi
                // is about 4.2 ms per pixel, so 1000 px take about 4.2 s.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
