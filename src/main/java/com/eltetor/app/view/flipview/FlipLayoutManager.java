/*
 * Extends vertical LinearLayoutManager scrolling. When the user drags the first page and normal
 * scrolling cannot go further up, scrollVerticallyBy shifts all children down by half the leftover
 * distance, capped at maxPull. pulled() measures that shift from the first child's top. The next
 * scroll the other way spends its distance closing the gap before it scrolls the list. The
 * dragging flag, kept by onScrollStateChanged, stops flings from opening a gap.
 */
package com.eltetor.app.view.flipview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list of full pages for the recommended news. Together with MySnap it shows one page at
 * a time. While the user drags the first page down past the top, the page follows the finger at
 * half speed (up to MAX_PULL_DP), uncovering whatever lies behind the list (the "pull to refresh"
 * hint); FlipRefreshListener reads that pull from the first page's top. Scrolling back up, or any
 * layout pass, closes the gap again.
 */
public class FlipLayoutManager extends LinearLayoutManager {

    private static final int MAX_PULL_DP = 120;

    private final int maxPull;
    private boolean dragging;

    public FlipLayoutManager(Context context) {
        super(context, VERTICAL, false);
        // MAX_PULL_DP in pixels; at density 3 the cap is 360 px.
        maxPull = (int) (MAX_PULL_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a finger drag may open a gap; settling and flinging after release never do.
        dragging = state == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    /**
     * How far the first page is pulled below the top, 0 when it is not.
     */
    private int pulled() {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        // A first child at any other position means the list is not at its top, so no gap can
        // exist.
        if (getPosition(first) != 0) {
            return 0;
        }
        return Math.max(0, getDecoratedTop(first) - getPaddingTop());
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int pulled = pulled();
        if (dy > 0 && pulled > 0) {
            // Close the pull first, then scroll the rest normally.
            int back = Math.min(dy, pulled);
            offsetChildrenVertical(-back);
            return back + (dy > back ? super.scrollVerticallyBy(dy - back, recycler, state) : 0);
        }
        int consumed = super.scrollVerticallyBy(dy, recycler, state);
        int rest = dy - consumed;
        if (rest < 0 && dragging && getChildCount() > 0 && getPosition(getChildAt(0)) == 0) {
            // At the top: follow the finger at half speed, up to maxPull.
            int pull = Math.max(Math.floorDiv(rest, 2), -(maxPull - pulled()));
            if (pull < 0) {
                offsetChildrenVertical(-pull);
                // Counting the pull as consumed tells RecyclerView the drag moved the content.
                return consumed + pull;
            }
        }
        return consumed;
    }
}
