/*
 * Builds a row of round page dots in a caller's LinearLayout and recolours them when the page
 * changes. The constructor creates one plain View per page and keeps them in order. selected
 * repaints every dot, so only the dot at the given index is highlighted, or none when the index is
 * outside 0..count-1.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of round page dots filled into a given LinearLayout (its old children are removed). One dot
 * per page; the selected page's dot is white, the others half transparent.
 */
public class CircleDot {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    private final List<View> dots = new ArrayList<>();

    public CircleDot(Context context, LinearLayout container, int count, int selectedPosition) {
        container.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Dots are 6 dp wide with 3 dp on each side; at density 3 that is 18 px dots and 18 px
        // between neighbours.
        int size = (int) (6 * density);
        int margin = (int) (3 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            container.addView(dot, lp);
            dots.add(dot);
        }
        selected(selectedPosition);
    }

    /**
     * Each call gives every dot a fresh oval drawable; with a count of 0 there is nothing to
     * repaint.
     */
    public void selected(int position) {
        for (int i = 0; i < dots.size(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            dots.get(i).setBackground(d);
        }
    }
}
