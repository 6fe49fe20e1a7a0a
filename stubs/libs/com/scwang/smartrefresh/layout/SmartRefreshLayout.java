// Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh): a layout whose content can be pulled down past its header to call OnRefreshListener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first RefreshHeader child is the header, the first other child the content. The content
 * fills the layout; the header sits just above it and both move down by the pulled distance.
 * Pulling the content (while it cannot scroll up) at least the header's height and releasing
 * starts a refresh; finishRefresh closes it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * Both rates are fixed here, and srlDragRate, srlHeaderMaxDragRate and the other srl
     * attributes in attrs are not read, while SmartRefreshLayout takes them from XML.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private int mHeaderHeight;
    private boolean mHeaderInitialized;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width;
        int height;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(mContent.getMeasuredWidth() + padH, widthMeasureSpec);
            height = resolveSize(mContent.getMeasuredHeight() + padV, heightMeasureSpec);
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.EXACTLY));
        } else {
            width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
        if (mHeader != null) {
            View header = mHeader.getView();
            LayoutParams lp = header.getLayoutParams();
            int hSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY), hSpec);
            mHeaderHeight = header.getMeasuredHeight();
            if (!mHeaderInitialized && mHeaderHeight > 0) {
                mHeaderInitialized = true;
                mHeader.onInitialized(mKernel, mHeaderHeight, maxDrag());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
    }

    private int maxDrag() {
        return (int) (mHeaderHeight * MAX_DRAG_RATE);
    }

    private boolean canPull() {
        return isEnabled() && mHeader != null && mHeaderHeight > 0 && mState != RefreshState.Refreshing
                && mState != RefreshState.RefreshFinish;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    // The pull is linear here. A 300 px pull past the slop moves the content 150
                    // px, and the offset stops at 2.5 header heights. SmartRefreshLayout also
                    // damps the offset, so it nears that cap only gradually.
                    moveSpinner((int) Math.max(0, (ev.getY() - mDownY) * DRAG_RATE), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && !canScrollUp(mContent, ev.getX() - getPaddingLeft(), ev.getY() - getPaddingTop() - mSpinner)) {
            mDragging = true;
            mDownY += mTouchSlop;
        }
    }

    /** Whether the view, or the descendant under (x, y) in its coordinates, can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float gx = x + group.getScrollX();
            float gy = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && gx >= child.getLeft() && gx < child.getRight()
                        && gy >= child.getTop() && gy < child.getBottom()) {
                    return canScrollUp(child, gx - child.getLeft(), gy - child.getTop());
                }
            }
        }
        return false;
    }

    private void moveSpinner(int offset, boolean dragging) {
        mSpinner = Math.min(offset, maxDrag());
        if (dragging) {
            setState(mSpinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
        if (mHeader != null) {
            mHeader.onMoving(dragging, mHeaderHeight > 0 ? mSpinner / (float) mHeaderHeight : 0f, mSpinner,
                    mHeaderHeight, maxDrag());
        }
        requestLayout();
    }

    private void release() {
        if (mSpinner >= mHeaderHeight) {
            // The content jumps to the header height, or to 0 below, at once here, while
            // SmartRefreshLayout animates this rebound.
            moveSpinner(mHeaderHeight, false);
            mHeader.onReleased(this, mHeaderHeight, maxDrag());
            setState(RefreshState.Refreshing);
            mHeader.onStartAnimator(this, mHeaderHeight, maxDrag());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void setState(RefreshState state) {
        if (state == mState) {
            return;
        }
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Stored only: this layout never starts a load-more of its own (no caller gives it a load-more
     * listener; lists page through their adapters).
     */
    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Lets the layout take part in nested scrolling with its parents. */
    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    /** Ends a running refresh after delayed ms (0: now) and moves the content back to the top. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int more = mHeader.onFinish(SmartRefreshLayout.this, true);
                setState(RefreshState.RefreshFinish);
                Runnable close = new Runnable() {
                    @Override
                    public void run() {
                        // The content also jumps back to the top here without the rebound
                        // animation SmartRefreshLayout runs when a refresh finishes.
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                };
                if (more > 0) {
                    postDelayed(close, more);
                } else {
                    close.run();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    /** Nothing is pending: see setEnableLoadMore. */
    @Override
    public SmartRefreshLayout finishLoadMore() {
        return this;
    }
}
