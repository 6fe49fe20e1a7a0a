/*
 * Rebuilds every text given to setText(text, type) with a line break between each pair of
 * characters before TextView stores it.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that writes its text top to bottom, one character per line.
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and texts of 0 or 1 characters pass through unchanged, since there is nothing to
        // separate.
        if (text == null || text.length() < 2) {
            super.setText(text, type);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Existing line breaks are dropped so they add no empty lines: "ab", a break, then
            // "cd" becomes four lines a, b, c, d.
            if (c == '\n') {
                continue;
            }
            // A break goes before every character but the first, so the result has no trailing
            // break.
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(c);
        }
        super.setText(sb, type);
    }
}
