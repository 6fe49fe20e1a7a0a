/*
 * Attaches a PagerSnapHelper and a scroll listener in setUpRecycleView. Each time scrolling stops,
 * updatePage asks the snap helper which item the list settled on; if that differs from the last
 * page, it records it and notifies the optional indicator and listener. These three may be set
 * before or after setUpRecycleView, since they are read only when scrolling stops.
 */
package com.eltetor.app.view;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView into a pager: a swipe moves one whole item, and when the list
 * comes to rest on a new item the indicator is moved to it and onPageChange reports its index.
 */
public class PagingScrollHelper {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private PageIndicatorView indicator;
    private RecyclerView.Adapter adapter;
    private onPageChangeListener listener;
    /**
     * Starts at 0, matching an indicator whose first dot is selected, so coming to rest on the
     * first item reports nothing.
     */
    private int currentPage;

    public void setUpRecycleView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the idle state counts, so drags and flings still in progress report
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updatePage();
                }
            }
        });
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    /**
     * Pages at or past the adapter's item count are not reported.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    private void updatePage() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        // findSnapView gives the item nearest the snap point, or null when there is none, e.g. for
        // an empty list.
        View snapView = snapHelper.findSnapView(lm);
        if (snapView == null) {
            return;
        }
        int page = lm.getPosition(snapView);
        // Repeated pages, negative positions and, when an adapter is set, positions past its end
        // are dropped; without an adapter there is no upper bound.
        if (page == currentPage || page < 0 || (adapter != null && page >= adapter.getItemCount())) {
            return;
        }
        currentPage = page;
        if (indicator != null) {
            indicator.setSelectedPage(page);
        }
        if (listener != null) {
            listener.onPageChange(page);
        }
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
