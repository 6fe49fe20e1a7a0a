/*
 * Toolbar subclass that only passes the context and XML attributes on to Toolbar, for use from
 * layout files.
 */
package com.eltetor.mvp.widget.autolayout;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The toolbar used in the app's layouts.
 */
public class AutoToolbar extends Toolbar {

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
