/*
 * Neither intercepts nor handles touch events, so a horizontal drag never reaches the paging
 * logic.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages cannot be swiped; pages change only through setCurrentItem (e.g. from a
 * bottom tab bar). Touches still reach the current page.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the gesture to the parent views.
        return false;
    }
}
