/*
 * Detects an upward swipe by comparing where the finger went down and where it lifted, in
 * dispatchTouchEvent, before SwipeRefreshLayout sees the event. It then lets loadMoreIfAtBottom
 * decide whether a load may start. A load starts only when a listener is set, no load is running,
 * canLoad is true and the last child cannot scroll further down. Starting a load sets loading, and
 * the caller clears it with setLoading(false) once the page has arrived.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that also loads more: pulling its list up once the list is at its bottom
 * calls OnLoadMoreListener.onLoadMore. One load runs at a time: setLoading(false) ends it. After
 * setCancelingLoad(false) (no more data) no further load is started. This works whether or not the
 * pull-down refresh is enabled.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    /**
     * Distance in pixels the finger must travel up before the gesture counts as a swipe, taken
     * from the platform's scaled touch slop for this display.
     */
    private final int touchSlop;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private boolean canLoad = true;
    /**
     * Y of the last ACTION_DOWN, kept until the matching ACTION_UP.
     */
    private float downY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Down minus up is positive when the finger moved up; down at 800 and up at 760
                // gives 40, which runs the check when touchSlop is below 40. The test runs only on
                // release, so a long drag that ends at the bottom still counts.
                if (downY - ev.getY() > touchSlop) {
                    loadMoreIfAtBottom();
                }
                break;
            default:
                break;
        }
        // Events are always passed on, so refresh pulls and list scrolling work as usual whatever
        // the check above did.
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreIfAtBottom() {
        if (onLoadMoreListener == null || loading || !canLoad || getChildCount() == 0) {
            return;
        }
        // The list is the last child; the refresh circle is added first by SwipeRefreshLayout.
        View list = getChildAt(getChildCount() - 1);
        // canScrollVertically(1) false means nothing is left below, so the list is at its bottom.
        if (!list.canScrollVertically(1)) {
            // Set before the listener runs, so a second swipe during a slow onLoadMore cannot
            // start another load.
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Whether loading more is still possible; false once the last page arrived.
     */
    public void setCancelingLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
