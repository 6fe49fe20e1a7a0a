/*
 * Wraps ViewPager's two touch entry points in try/catch, so an IllegalArgumentException thrown
 * while ViewPager handles a pointer does not leave the view.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable image pages. Multi-touch zoom inside a page can hand ViewPager a pointer
 * index it no longer tracks, which makes it throw IllegalArgumentException; such an event is
 * dropped instead of ending the screen.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is dropped: false reports it as not handled, and later events go to
            // ViewPager again as usual.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not take the gesture from the page, so the zooming
            // page keeps receiving the touches.
            return false;
        }
    }
}
