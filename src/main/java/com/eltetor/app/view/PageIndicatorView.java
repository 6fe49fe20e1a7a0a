/*
 * Hands itself to CircleDot as the container. Each initIndicator removes the previous dots and
 * builds a fresh row, and setSelectedPage before any initIndicator is ignored.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Horizontal row of page dots for a paged banner: initIndicator builds one dot per page with the
 * first selected, setSelectedPage moves the selection.
 */
public class PageIndicatorView extends LinearLayout {

    private CircleDot dots;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        dots = new CircleDot(getContext(), this, count, 0);
    }

    public void setSelectedPage(int page) {
        if (dots != null) {
            // A page outside 0..count-1 leaves every dot unselected.
            dots.selected(page);
        }
    }
}
