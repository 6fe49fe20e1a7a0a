/*
 * Declines every touch for itself but leaves its children alone; scrolling from code, such as
 * scrollToPosition, is not affected.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that the user cannot scroll: touches still reach its items (taps work), but the
 * list itself never takes a drag, which is left to the parent.
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepting lets each touch go on to the item under the finger.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Not consuming even the down event hands the rest of the gesture to the parent.
        return false;
    }
}
