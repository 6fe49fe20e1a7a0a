/*
 * Built entirely in code, so it needs no layout file; both constructors end in the two-argument
 * one, which adds the bar.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The "loading" panel of LoadingLayout: a spinning bar in the middle.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        // Gravity.CENTER in the FrameLayout params keeps the bar in the middle however large the
        // panel is.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
