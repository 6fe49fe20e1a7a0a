/*
 * Adds nothing to ViewPager; both constructors pass straight through, and the two-argument one is
 * used when inflated from a layout.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the mall screen's two tabs. Its caller uses only the ViewPager API (adapter, page
 * listener, tab strip), so it behaves as a plain ViewPager.
 */
public class MallViewPager extends ViewPager {

    public MallViewPager(Context context) {
        super(context);
    }

    public MallViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
