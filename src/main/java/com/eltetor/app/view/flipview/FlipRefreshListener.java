/*
 * onScrolled measures how far position 0 sits below the padding top. It reports that through
 * onDrag while the page is pulled, and once more when the pull returns to 0. shouldRefresh keeps
 * whether the pull passed the threshold. onScrollStateChanged turns the end of a drag into
 * onRefresh when that flag is set, so the order is drag, scroll callbacks, release. The same
 * onScrolled checks whether the last adapter item is visible and sends onLoadMore once for each
 * distinct item count.
 */
package com.eltetor.app.view.flipview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener of the paged news list (FlipLayoutManager + MySnap). It turns the pull of the
 * first page below the top into Listener.onDrag(percent, shouldRefresh), percent going from 0 to 1
 * over REFRESH_DP; releasing the finger with shouldRefresh true calls onRefresh. A drag of the list
 * calls onScroll, and reaching the last page calls onLoadMore once per item count.
 * onScrolled(recyclerView, 0, 0) may be called by hand to check the position again after new data.
 */
public class FlipRefreshListener extends RecyclerView.OnScrollListener {

    /**
     * Pull in dp that counts as a full refresh pull; turned into pixels on each scroll.
     */
    private static final int REFRESH_DP = 80;

    private final Listener listener;
    /**
     * Pull seen by the previous onScrolled, so one final onDrag with 0 is sent when the page is
     * back at the top.
     */
    private int lastPull;
    private boolean shouldRefresh;
    private boolean dragging;
    /**
     * Item count onLoadMore was last sent for; -1 before any, so the first sight of the last item
     * fires it. New data changes the count and allows one more call.
     */
    private int loadMoreReportedCount = -1;

    public FlipRefreshListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            listener.onScroll();
        } else if (dragging && shouldRefresh) {
            shouldRefresh = false;
            listener.onRefresh();
        }
        // Updated after the checks above, so the release test sees the state the list had before
        // this change.
        dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pull = 0;
        if (lm.getChildCount() > 0) {
            View first = lm.getChildAt(0);
            if (lm.getPosition(first) == 0) {
                pull = Math.max(0, lm.getDecoratedTop(first) - recyclerView.getPaddingTop());
            }
        }
        if (pull > 0 || lastPull > 0) {
            float threshold = REFRESH_DP * recyclerView.getResources().getDisplayMetrics().density;
            // At density 2 the threshold is 160 px: a pull of 80 px reports 0.5 and false, and 200
            // px reports 1 and true.
            shouldRefresh = pull >= threshold;
            listener.onDrag(Math.min(1f, pull / threshold), shouldRefresh);
        }
        lastPull = pull;

        int count = lm.getItemCount();
        // findLastVisibleItemPosition counts an item with any part visible, so the last page fires
        // as soon as it appears.
        if (count > 0 && lm.findLastVisibleItemPosition() == count - 1 && loadMoreReportedCount != count) {
            loadMoreReportedCount = count;
            listener.onLoadMore();
        }
    }

    public interface Listener {
        /**
         * The first page was pulled far enough and released.
         */
        void onRefresh();

        /**
         * The first page is pulled below the top: percent of the refresh distance (0..1), and
         * whether releasing now would refresh.
         */
        void onDrag(float percent, boolean shouldRefresh);

        /**
         * The last page came into view.
         */
        void onLoadMore();

        /**
         * The user started dragging the list.
         */
        void onScroll();
    }
}
