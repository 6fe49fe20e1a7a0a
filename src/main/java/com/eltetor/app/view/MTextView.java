/*
 * Keeps a collapsed line limit and an expanded flag, and decides in updateLookAll whether the
 * external "look all" view shows. That check is posted after a text change, after the view
 * hand-over and after layout changes, so it sees the laid-out width.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Comment text that starts collapsed to a few lines (the maxLines of its layout, else 3). When the
 * whole text needs more lines, the "look all" view handed over with setTextView is shown; tapping
 * it expands the text and hides it again. setMText starts a new text collapsed.
 */
public class MTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private final int collapsedLines;
    private TextView lookAll;
    private boolean expanded;
    private final Runnable updateLookAll = this::updateLookAll;

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = getMaxLines();
        // getMaxLines gives -1 when no line count was set and Integer.MAX_VALUE for an unlimited
        // one; both fall back to 3.
        collapsedLines = lines > 0 && lines != Integer.MAX_VALUE ? lines : DEFAULT_COLLAPSED_LINES;
        setMaxLines(collapsedLines);
    }

    public void setMText(CharSequence text) {
        // A new text always starts collapsed, even if the previous one was expanded.
        expanded = false;
        setMaxLines(collapsedLines);
        setText(text);
        post(updateLookAll);
    }

    public void setTextView(TextView lookAll) {
        this.lookAll = lookAll;
        lookAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = true;
                setMaxLines(Integer.MAX_VALUE);
                updateLookAll();
            }
        });
        post(updateLookAll);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            post(updateLookAll);
        }
    }

    private void updateLookAll() {
        if (lookAll == null) {
            return;
        }
        // This is the width left for text after padding and compound drawables. It is 0 before the
        // first layout, and the link then stays hidden until a later posted check.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (expanded || width <= 0) {
            lookAll.setVisibility(GONE);
            return;
        }
        // The full text is laid out afresh without the maxLines limit, using the view's paint and
        // line spacing, so its line count matches the expanded view; e.g. 5 lines against 3
        // collapsed shows the link.
        StaticLayout full = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        lookAll.setVisibility(full.getLineCount() > collapsedLines ? VISIBLE : GONE);
    }
}
