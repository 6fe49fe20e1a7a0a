/*
 * Adds no behaviour to the platform Switch: all three constructors pass their arguments straight
 * on, so it can be made from code or from layouts, with or without a default style attribute.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off toggle: a tap flips the checked state and calls the OnCheckedChangeListener.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
